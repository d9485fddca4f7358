package model;

/**
 * The HD wallpaper. views, totalRate, avgRate and totalDownload stay mutable, as do category,
 * previewUrl, author and license.
 */
public final class HdWallpaperItem {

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
    public final String pid, cid, cname, img, imgThumb, tags, url, imageUrl, thumbPath, thumbnailUrl;
    public final int vip, status, viewType, rewardType, itemVip;
    public String views, totalRate, avgRate, totalDownload;

    /**
     * Arguments follow the feed's order: pid, cid, cname, img, img_thumb, views, total_rate,
     * avg_rate, total_download, tags and the int vip last.
     */
    public HdWallpaperItem(String pid, String cid, String cname, String img, String imgThumb, String views,
                 String totalRate, String avgRate, String totalDownload, String tags, int vip) {
        this.id = pid;
        this.title = cname;
        this.thumbUrl = imgThumb;
        this.fullUrl = img;
        this.originalUrl = img;
        this.previewUrl = imgThumb;
        this.category = cname;
        this.source = img;
        this.sortOrder = vip;
        this.pid = pid;
        this.cid = cid;
        this.cname = cname;
        this.img = this.url = this.imageUrl = this.thumbPath = img;
        this.imgThumb = this.thumbnailUrl = imgThumb;
        this.tags = tags;
        this.vip = this.status = this.viewType = this.rewardType = this.itemVip = vip;
        this.views = views;
        this.totalRate = totalRate;
        this.avgRate = avgRate;
        this.totalDownload = totalDownload;
    }

}
