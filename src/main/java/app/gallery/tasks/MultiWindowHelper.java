/*
 * Groups static helpers, one per activity type, and each one calls isInMultiWindowMode on the
 * activity it is given. Every call site shown guards them with an API 24 (N) check, the level that
 * method needs.
 */
package app.gallery.tasks;

import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SearchWallActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

public abstract class MultiWindowHelper {
    /**
     * Call only on API 24 or later, since the method is absent on older levels.
     */
    public static void checkMessageCatMultiWindow(MessageCatItemActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkSearchGifMultiWindow(SearchGIFActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkSearchWallMultiWindow(SearchWallActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkSplashMultiWindow(SplashActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkWallPaperDetailsMultiWindow(WallPaperDetailsActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkWallpaperMultiWindow(WallpaperActivity activity) {
        activity.isInMultiWindowMode();
    }

    public static void checkWallpaperByCatMultiWindow(WallpaperByCatActivity activity) {
        activity.isInMultiWindowMode();
    }
}
