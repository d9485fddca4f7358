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
    public final String name, description, buttonText, iconPath;

    /**
     * Arguments follow the feed's order: adtt, adbd, advt, adul (the link), adimg (the icon path).
     */
    public HouseAdItem(String name, String description, String buttonText, String linkUrl, String iconPath) {
        this.id = this.title = this.name = name;
        this.subtitle = this.description = description;
        this.buttonText = buttonText;
        this.imageUrl = this.iconPath = iconPath;
        this.linkUrl = linkUrl;
    }

}
