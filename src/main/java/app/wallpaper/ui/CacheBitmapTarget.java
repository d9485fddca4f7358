/*
 * Writes a bitmap that Glide has loaded to a PNG in the activity's external cache directory and
 * then shares that file. Any IOException is reported to the activity's helper, and nothing is
 * shared.
 */
package app.wallpaper.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheBitmapTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    /**
     * Cache file name; a file already there with this name is overwritten.
     */
    public final String fileName;

    public CacheBitmapTarget(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, String fileName) {
        this.activity = wallpaper4KDetailsActivity;
        this.fileName = fileName;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = this.activity;
        wallpaper4KDetailsActivity.getClass();
        File file;
        try {
            file = new File(wallpaper4KDetailsActivity.getExternalCacheDir(), fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            wallpaper4KDetailsActivity.helper.reportError("Wallpaper4KDetailsActivity", "saveBitmapToCache", e.toString());
            // A null file marks the failure, so the share below is skipped.
            file = null;
        }
        if (file != null) {
            wallpaper4KDetailsActivity.shareImageFile(file, "image/png");
        }
    }

    /**
     * The target keeps no reference to the bitmap after writing it, so there is nothing to
     * release.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
