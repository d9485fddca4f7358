package model;

/**
 * Arguments take thumbUrl after sourceUrl and tag, unlike the field order. previewUrl, mediaUrl,
 * sourceUrl and tag stay mutable.
 */
public final class GifItem {

  public final String id;
  public final String title,url;
  public String previewUrl,mediaUrl;
  public final String thumbUrl;
  public String sourceUrl;
  public final int size;
  public String tag;

  public GifItem(String id, String title, String url, String previewUrl, String mediaUrl,
        String sourceUrl, String tag, String thumbUrl, int size) {
    this.id = id;
    this.title = title;
    this.url = url;
    this.previewUrl = previewUrl;
    this.thumbUrl = thumbUrl;
    this.mediaUrl = mediaUrl;
    this.sourceUrl = sourceUrl;
    this.tag = tag; 
    this.size = size;
  }

}
