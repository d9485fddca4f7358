/*
 * Acts on a bitmap that Glide has loaded for the details screen. It either saves the bitmap as a
 * JPEG named by timestamp and schedules a follow-up, or starts the next load according to API
 * level.
 */
package app.wallpaper.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.DelayedRunnable;

/**
 * Handles a loaded bitmap: mode 0 saves it, and any other mode starts a load for setting it.
 */
public final class ScreenWallpaperTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    // 0: save the image to storage
    public final int mode;

    public ScreenWallpaperTarget(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = wallpaper4KDetailsActivity;
    }

    private final void clearDownloadTarget(Drawable drawable) {
    }

    private final void clearWallpaperTarget(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The name is the current time in milliseconds plus .jpg; a clock reading of
                // 123456789 gives 123456789.jpg, so two saves in the same millisecond share a
                // name.
                StringBuilder sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                sb.append(".jpg");
                Wallpaper4KDetailsActivity.saveImageToStorage(wallpaper4KDetailsActivity, bitmap, "jpg", sb.toString());
                // The delayed runnable runs one second later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 14), 1000L);
                return;
            default:
                // Devices on API 24 or newer call loadImageForSave(1), and older ones call
                // loadImageForSave(0).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaper4KDetailsActivity.loadImageForSave(1);
                    return;
                }
                wallpaper4KDetailsActivity.loadImageForSave(0);
                return;
        }
    }

    /**
     * The target keeps no bitmap reference, so nothing needs releasing when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
