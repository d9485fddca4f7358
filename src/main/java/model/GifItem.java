/*
 * Record for one GIF that spreads nine constructor arguments over aliased fields: id fills pid and
 * gid, image fills the url and image fields, and tags fills title and tag.
 */
package model;

/**
 * Arguments follow the feed's order (id, image, thumb, views, total rate, average rate, total
 * downloads, tags, vip). views, avgRate, totalRate and totalDownload stay mutable.
 */
public final class GifItem {

  public final String id;
  public final String title,url;
  /**
   * previewUrl, mediaUrl, sourceUrl and tag can be reassigned, while thumbUrl, url, image and tags
   * keep their constructed values.
   */
  public String previewUrl,mediaUrl;
  public final String thumbUrl;
  public String sourceUrl;
  public final int size;
  public String tag;
  public final String pid, gid, img, image, imageUrl, name, tags;
  public final int vip, status, downloadType, type, rewardRequired;
  public String views, totalRate, avgRate, totalDownload;

  public GifItem(String id, String image, String thumb, String views, String totalRate,
        String avgRate, String totalDownload, String tags, int vip) {
    this.id = id;
    this.title = tags;
    this.url = image;
    this.previewUrl = thumb;
    this.thumbUrl = thumb;
    this.mediaUrl = image;
    this.sourceUrl = image;
    this.tag = tags; 
    this.size = vip;
    this.pid = this.gid = id;
    this.img = this.image = this.imageUrl = this.name = image;
    this.tags = tags;
    // All five int fields, and size too, hold the vip argument.
    this.vip = this.status = this.downloadType = this.type = this.rewardRequired = vip;
    this.views = views;
    this.totalRate = totalRate;
    this.avgRate = avgRate;
    this.totalDownload = totalDownload;
  }

}
