/*
 * Gathers the callbacks of the category wallpaper screen in one object. onLoaded fills the list
 * and the offline catlist table from a fetched batch. onItemClick opens a wallpaper, or offers a
 * reward ad when the wallpaper is locked, and onAdFinished opens it after the ad. onStart either
 * checks multi-window mode (type 0) or clears the stored category and shows the spinner when
 * nothing is loaded (other types). A click stores the item's id and url on the activity, and
 * onAdFinished reads them back, so the two calls share that state in order.
 */
package app.gallery.tasks;

import android.os.Build;
import android.view.View;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import callback.ItemCallback;
import callback.DataLoadListener;
import app.callbacks.LoadCallback;
import model.RewardEntry;
import model.HdWallpaperItem;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

import java.util.ArrayList;

public final class WallpaperByCatCallbacks implements LoadCallback, DataLoadListener, ItemCallback {
    /**
     * 0 selects the multi-window check in onStart; any other value selects the reload path.
     */
    public final int type;
    public final WallpaperByCatActivity activity;

    public WallpaperByCatCallbacks(WallpaperByCatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The spinner is hidden in both outcomes. A failed or empty load shows the empty view but
     * keeps any items already in arrayList.
     */
    @Override
    public final void onLoaded(boolean success, ArrayList items) {
        WallpaperByCatActivity wallpaperByCatActivity = this.activity;
        wallpaperByCatActivity.progressBar.setVisibility(View.INVISIBLE);
        if (success && items.size() > 0) {
            // Items are appended rather than replacing the list, and setupAdapter runs after each
            // non-empty load.
            wallpaperByCatActivity.arrayList.addAll(items);
            // An offline copy of the category goes to catlist, which onCreate reads without a
            // network.
            for (Object item : items) {
                wallpaperByCatActivity.dbHelper.addWallpaper("catlist", (HdWallpaperItem) item);
            }
            wallpaperByCatActivity.emptyView.setVisibility(View.GONE);
            wallpaperByCatActivity.recyclerView.setVisibility(View.VISIBLE);
            wallpaperByCatActivity.setupAdapter();
        } else {
            wallpaperByCatActivity.emptyView.setVisibility(View.VISIBLE);
            wallpaperByCatActivity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdFinished(int position, String action) {
        // Only the "reward" action is handled. The details screen opens even when the user was not
        // rewarded, but no unlock is recorded then.
        if (action.equals("reward")) {
            if (AppConfig.userRewarded) {
                // The entry reuses the id and url that onItemClick stored on the activity, so it
                // must follow a click.
                AppConfig.unlockedItems.add(new RewardEntry(this.activity.placeholderText, this.activity.placeholderLabel));
            }
            WallpaperByCatActivity.openDetails(this.activity, position);
        }
    }

    @Override
    public final void onItemClick(int position) {
        WallpaperByCatActivity wallpaperByCatActivity = this.activity;
        // rewardType 1 marks a locked wallpaper, and pageIndex holds it for the check below.
        wallpaperByCatActivity.pageIndex = ((HdWallpaperItem) wallpaperByCatActivity.arrayList.get(position)).rewardType;
        wallpaperByCatActivity.placeholderText = ((HdWallpaperItem) wallpaperByCatActivity.arrayList.get(position)).id;
        String url = ((HdWallpaperItem) wallpaperByCatActivity.arrayList.get(position)).url;
        wallpaperByCatActivity.placeholderLabel = url;
        AdManager adManager = wallpaperByCatActivity.helper;
        String placeholderText = wallpaperByCatActivity.placeholderText;
        boolean unlocked = AdManager.containsPair(placeholderText, url);
        // The item opens directly unless it is type 1 and containsPair finds no entry for its id
        // and url; in that case a reward dialog is offered for this position.
        if (wallpaperByCatActivity.pageIndex != 1 || unlocked) {
            WallpaperByCatActivity.openDetails(wallpaperByCatActivity, position);
        } else {
            adManager.showActionDialog(position, "reward");
        }
    }

    @Override
    public final void onStart() {
        WallpaperByCatActivity wallpaperByCatActivity = this.activity;
        switch (this.type) {
            case 0:
                // The multi-window check runs only on API level 24 (N) and above; older versions
                // skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MultiWindowHelper.checkWallpaperByCatMultiWindow(wallpaperByCatActivity);
                    return;
                }
                return;
            default:
                // Cached rows for this category are cleared only when the screen holds no items,
                // so the next onLoaded writes a fresh set.
                if (wallpaperByCatActivity.arrayList.size() == 0) {
                    DatabaseHelper databaseHelper = wallpaperByCatActivity.dbHelper;
                    String categoryId = wallpaperByCatActivity.catId;
                    // quotes in the id are doubled so it stays inside the SQL literal
                    databaseHelper.execute("delete from 'catlist' where cid= '" + String.valueOf(categoryId).replace("'", "''") + "'");
                    // The spinner is shown here and hidden again in onLoaded.
                    wallpaperByCatActivity.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
