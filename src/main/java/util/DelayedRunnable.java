package util;

import app.ads.InterstitialLoadListener;
import app.wallpaper.ui.GifLoadCallback;
import app.wallpaper.ui.ScreenWallpaperTarget;
import app.wallpaper.ui.WallpaperTarget;

/**
 * A step run a little after its owner finished; kind picks the owner and the step. 13: the
 * wallpaper was set; 14 and 15: an image or a GIF was saved; 16: retry a failed MAX
 * interstitial load.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((WallpaperTarget) target).activity.helper.showToast("Wallpaper set successfully");
                return;
            case 14:
                ((ScreenWallpaperTarget) target).activity.helper.showToast("Saved to GalleryImages");
                return;
            case 15:
                ((GifLoadCallback) target).activity.helper.showToast("Saved to GalleryImages");
                return;
            default:
                ((InterstitialLoadListener) target).interstitial.loadAd();
        }
    }
}
