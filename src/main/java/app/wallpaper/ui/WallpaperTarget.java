/*
 * Sets a bitmap that Glide has loaded as the device wallpaper, first stretching it to the
 * display's pixel size. After success it schedules a follow-up runnable two seconds later. An
 * IOException from the wallpaper manager is reported to the activity's helper instead.
 */
package app.wallpaper.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import util.DelayedRunnable;

public final class WallpaperTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    /**
     * Passed to setBitmap as the WallpaperManager which flags (FLAG_SYSTEM, FLAG_LOCK or both) on
     * API 24 and newer; ignored on older devices.
     */
    public final int which;

    public WallpaperTarget(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, int which) {
        this.activity = wallpaper4KDetailsActivity;
        this.which = which;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // Scaling ignores aspect ratio: a 1000 by 2000 image on a 1080 by 2340 display becomes
            // exactly 1080 by 2340, stretched by 1.08 across and 1.17 down.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // API 24 added the wallpaper target flags, so which is passed only on newer
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.suggestDesiredDimensions(width, height);
                // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up.
                wallpaperManager.setBitmap(scaledBitmap, null, true, this.which);
            } else {
                wallpaperManager.setBitmap(scaledBitmap);
            }
            // new Handler() binds to the calling thread's looper; Glide delivers target callbacks
            // on the main thread, so the runnable runs there.
            new Handler().postDelayed(new DelayedRunnable(this, 13), 2000L);
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.helper.reportError("Wallpaper4KDetailsActivity", "setWallpaper", e.toString());
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
