package model;

public final class WallpaperItem2 {

    public final String id;
    public final int sortOrder;
    public final String title;
    public final String thumbUrl;
    public final String fullUrl;
    public final String originalUrl;
    public final String source;


    public String category;
    public String previewUrl;
    public String author,
    license;

    /**
     * sortOrder comes last and previewUrl sits before author, so positional calls must follow this
     * order. category, previewUrl, author and license stay mutable.
     */
    public WallpaperItem2(String id, String title, String thumbUrl, String fullUrl, String originalUrl, String previewUrl,
                 String author, String category, String license, String source, int sortOrder) {
        this.id = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.fullUrl = fullUrl;
        this.originalUrl = originalUrl;
        this.previewUrl = previewUrl;
        this.author = author;
        this.category = category;
        this.license = license;
        this.source = source;
        this.sortOrder = sortOrder;
    }

}
