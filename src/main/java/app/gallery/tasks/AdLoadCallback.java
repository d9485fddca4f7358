package app.gallery.tasks;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;

import app.ads.AppConfig;
import app.callbacks.LoadCallback;
import model.RewardEntry;

/**
 * One class for several owners, picked by type: the ad-flow callback of MainActivity (0),
 * WallPaperDetailsActivity (1) and WallpaperActivity (3), and the fling scroller of a
 * TouchImageView (2), which holds an OverScroller built on the given context.
 */
public final class AdLoadCallback implements LoadCallback {
    public final Object owner;
    public final int type;
    public final OverScroller overScroller;

    public AdLoadCallback(Object owner, int type) {
        this.owner = owner;
        this.type = type;
        this.overScroller = type == 2 ? new OverScroller((Context) owner) : null;
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switch (type) {
                case 0:
                    ((MainActivity) owner).isInMultiWindowMode();
                    break;
                case 1:
                    MultiWindowHelper.checkWallPaperDetailsMultiWindow((WallPaperDetailsActivity) owner);
                    break;
                case 3:
                    MultiWindowHelper.checkWallpaperMultiWindow((WallpaperActivity) owner);
                    break;
            }
        }
    }

    /**
     * Only the details screen has an ad-gated action: after the rewarded ad, the wallpaper shown
     * is recorded as unlocked and its actions appear.
     */
    @Override
    public void onAdFinished(int code, String key) {
        if (type == 1 && key.equals("reward") && AppConfig.userRewarded) {
            WallPaperDetailsActivity activity = (WallPaperDetailsActivity) owner;
            AppConfig.unlockedItems.add(new RewardEntry(activity.wallpaperId, activity.imageUrl));
            activity.setMenuItemsVisible(true);
        }
    }
}
