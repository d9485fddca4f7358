package app.gallery.tasks;

import com.app.gallery.wallpaper.Activity.WallpaperActivity;

/**
 * Built by WallpaperActivity's constructor with the activity it belongs to; nothing else of it is used.
 */
public final class WallpaperActivityHelper {
    public final WallpaperActivity activity;

    public WallpaperActivityHelper(WallpaperActivity activity) {
        this.activity = activity;
    }
}
