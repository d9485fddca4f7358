package model;

/**
 * Every field is final and no argument is checked, so any field may be null.
 */
public final class HouseAdItem {

    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String linkUrl;

    public HouseAdItem(String id, String title, String subtitle, String imageUrl, String linkUrl) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

}
