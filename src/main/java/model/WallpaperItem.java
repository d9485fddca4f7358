package model;

import java.io.Serializable;

/**
 * The 4K wallpaper, photo or live. Paths are relative to the server base. Only unlocked changes,
 * when a rewarded ad unlocks the item.
 */
public final class WallpaperItem implements Serializable {

    public final String id, name, fileName, title, imagePath, gifPath, type, mediaType;
    public final int vip, lockStatus, lockState, likeMode, viewCount, downloadCount, setCount, shareCount;
    public boolean unlocked;

    public WallpaperItem(String imageId, String imageName, String imageUrl, String thumbUrl, String imageType,
                         int viewCount, int downloadCount, int setCount, int shareCount, int vip) {
        this.id = imageId;
        this.name = this.fileName = this.title = imageName;
        this.imagePath = imageUrl;
        this.gifPath = thumbUrl;
        this.type = this.mediaType = imageType;
        this.vip = this.lockStatus = this.lockState = this.likeMode = vip;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.setCount = setCount;
        this.shareCount = shareCount;
    }
}
