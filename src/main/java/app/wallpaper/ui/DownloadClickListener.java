/*
 * Starts saving the wallpaper shown on the details screen once storage permission is available.
 * Still images are loaded as bitmaps and saved by ScreenWallpaperTarget in mode 0; anything else
 * is downloaded as a file and saved by GifLoadCallback in mode 1.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdManager;
import model.WallpaperItem;

public final class DownloadClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public DownloadClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        wallpaper4KDetailsActivity.helper.getClass();
        // If requestStoragePermission returns false, the click does nothing more and no download
        // is tracked.
        if (AdManager.requestStoragePermission(wallpaper4KDetailsActivity)) {
            // The item at the activity's current position decides the path; only the exact type
            // "image" takes the bitmap route.
            if (((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).type.equals("image")) {
                String imageUrl = wallpaper4KDetailsActivity.imageUrl;
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(wallpaper4KDetailsActivity).asBitmap().load(imageUrl);
                requestBuilder.into(new ScreenWallpaperTarget(wallpaper4KDetailsActivity, 0));
            } else {
                String fileUrl = wallpaper4KDetailsActivity.imageUrl;
                // Only spaces are escaped to %20 for the request; the unescaped URL goes to the
                // callback, which derives the saved file name from it.
                com.bumptech.glide.Glide.with(wallpaper4KDetailsActivity).download(fileUrl.replace(" ", "%20")).listener(new GifLoadCallback(wallpaper4KDetailsActivity, fileUrl, 1)).submit();
            }
            // Tracked as soon as the asynchronous load starts, so a download that later fails is
            // still counted.
            wallpaper4KDetailsActivity.trackAction(wallpaper4KDetailsActivity.position, "download");
        }
    }
}
