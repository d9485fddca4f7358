package app.gallery.tasks;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

/**
 * Built by WallpaperByCatActivity's constructor with the activity it belongs to; nothing else of it is used.
 */
public final class CategoryActivityHelper {
    public final WallpaperByCatActivity activity;

    public CategoryActivityHelper(WallpaperByCatActivity activity) {
        this.activity = activity;
    }
}
