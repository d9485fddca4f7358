package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdManager;
import model.WallpaperItem;

/**
 * Saves the current item to storage, as a JPEG bitmap for images and as raw bytes for anything
 * else.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public DownloadClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity = wallpaper4KDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        wallpaper4KDetailsActivity.helper.getClass();
        if (AdManager.requestStoragePermission(wallpaper4KDetailsActivity)) {
            if (((WallpaperItem) wallpaper4KDetailsActivity.items.get(wallpaper4KDetailsActivity.position)).type.equals("image")) {
                String str = wallpaper4KDetailsActivity.imageUrl;
                com.bumptech.glide.l_2 requestBuilder = com.bumptech.glide.b_2.b(wallpaper4KDetailsActivity).c(wallpaper4KDetailsActivity).k().E(str);
                requestBuilder.A(new ScreenWallpaperTarget(wallpaper4KDetailsActivity, 0), null, requestBuilder, config.CacheStrategy.DEFAULT);
            } else {
                String str2 = wallpaper4KDetailsActivity.imageUrl;
                // The callback receives the full unencoded URL, from which it derives the saved
                // name.
                com.bumptech.glide.b_2.b(wallpaper4KDetailsActivity).c(wallpaper4KDetailsActivity).m(str2.replace(" ", "%20")).C(new GifLoadCallback(wallpaper4KDetailsActivity, str2, 1)).G();
            }
            // The download is recorded as soon as the load starts, before any result.
            wallpaper4KDetailsActivity.trackAction(wallpaper4KDetailsActivity.position, "download");
        }
    }
}
