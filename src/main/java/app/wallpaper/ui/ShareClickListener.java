/*
 * Shares the current wallpaper from the details screen, reusing a copy in the external cache when
 * one exists. Otherwise it fetches the item with Glide into a target that writes the cache file
 * and then shares it. Still images go through CacheBitmapTarget as PNG; other items are downloaded
 * as files and handed to GifLoadCallback in mode 0.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import java.io.File;

import app.ads.AdManager;
import util.QueryBuilder;
import model.WallpaperItem;

public final class ShareClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public ShareClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        wallpaper4KDetailsActivity.helper.getClass();
        if (AdManager.requestStoragePermission(wallpaper4KDetailsActivity)) {
            // The share is tracked before any file exists, so it counts even if the later load or
            // copy fails.
            wallpaper4KDetailsActivity.trackAction(wallpaper4KDetailsActivity.position, "share");
            if (((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).type.equals("image")) {
                // Images are cached as image_<id>.png. For example, id 303 gives image_303.png, so
                // each image has its own file whatever list it was shared from.
                String cacheName = QueryBuilder.concat(new StringBuilder("image_"), ((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).id, ".png");
                File file = new File(wallpaper4KDetailsActivity.getExternalCacheDir(), cacheName);
                // A cached file is shared at once, with no network load.
                if (file.exists()) {
                    wallpaper4KDetailsActivity.shareImageFile(file, "image/png");
                    return;
                }
                String imageUrl = wallpaper4KDetailsActivity.imageUrl;
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(wallpaper4KDetailsActivity).asBitmap().load(imageUrl);
                // CacheBitmapTarget writes under the same cacheName, so the next share of this
                // item finds the file.
                requestBuilder.into(new CacheBitmapTarget(wallpaper4KDetailsActivity, cacheName));
                return;
            }
            // The GIF cache name is derived from the image URL by getFileName, and the same name
            // goes to GifLoadCallback so its copy lands where this check looks.
            String fileName = AdManager.getFileName(wallpaper4KDetailsActivity.imageUrl);
            File gifFile = new File(wallpaper4KDetailsActivity.getExternalCacheDir(), fileName);
            if (gifFile.exists()) {
                wallpaper4KDetailsActivity.shareImageFile(gifFile, "image/gif");
                return;
            }
            // Spaces are escaped to %20 only for the request URL.
            com.bumptech.glide.Glide.with(wallpaper4KDetailsActivity).download(wallpaper4KDetailsActivity.imageUrl.replace(" ", "%20")).listener(new GifLoadCallback(wallpaper4KDetailsActivity, fileName, 0)).submit();
        }
    }
}
