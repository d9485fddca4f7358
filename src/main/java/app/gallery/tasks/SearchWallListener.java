/*
 * Serves the wallpaper search screen's load, tap and ad callbacks, with mode deciding what onStart
 * does. Mode 0 only runs the multi-window check; other modes clear results and show progress. A
 * tap stores the item's rewardType, pid and url on the activity and then takes one of three
 * routes: a rewarded-action dialog, an interstitial, or opening details directly. When the ad flow
 * ends, onAdFinished opens the details. For "reward" it first records the stored pid and url as an
 * unlocked entry when the user was rewarded. onLoaded shows either the results or the empty view.
 */
package app.gallery.tasks;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchWallActivity;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import callback.ItemCallback;
import callback.DataLoadListener;
import app.callbacks.LoadCallback;
import model.RewardEntry;
import model.HdWallpaperItem;

public final class SearchWallListener implements LoadCallback, DataLoadListener, ItemCallback {

    public final int mode;
    public final SearchWallActivity activity;

    public SearchWallListener(SearchWallActivity searchWallActivity, int mode) {
        this.mode = mode;
        this.activity = searchWallActivity;
    }


    @Override
    public final void onStart() {

        SearchWallActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MultiWindowHelper.checkSearchWallMultiWindow(activity);
                    return;
                }
                return;
            default:
                // Clearing first keeps results from an earlier search out of the list.
                activity.items.clear();
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onItemClick(int position) {
        SearchWallActivity searchWallActivity = this.activity;
        // These three activity fields carry the tapped item until onAdFinished reads label and
        // query. A later tap overwrites them before that happens.
        searchWallActivity.spanCount = ((HdWallpaperItem) searchWallActivity.items.get(position)).rewardType;
        searchWallActivity.label = ((HdWallpaperItem) searchWallActivity.items.get(position)).pid;
        searchWallActivity.query = ((HdWallpaperItem) searchWallActivity.items.get(position)).url;
        String label = searchWallActivity.label;
        boolean containsPair = AdManager.containsPair(label, searchWallActivity.query);
        // A reward-type item not yet recorded asks for a rewarded action. Otherwise, an
        // interstitial is tried unless adOnBack moves it to back, in which case details open
        // directly.
        if (searchWallActivity.spanCount == 1 && !containsPair) {
            searchWallActivity.adHelper.showActionDialog(position, "reward");
        } else if (!AppConfig.adOnBack) {
            searchWallActivity.adHelper.tryShowInterstitial(position, "item", true, false, AppConfig.itemAdsEnabled);
        } else {
            SearchWallActivity.startDetails(searchWallActivity, position);
        }
    }

    @Override
    public final void onAdFinished(int position, String action) {
        SearchWallActivity searchWallActivity = this.activity;
        // Tags other than "item" and "reward" do nothing.
        switch (action) {
            case "item":
                SearchWallActivity.startDetails(searchWallActivity, position);
                return;
            case "reward":
                // The entry is added only when AppConfig.userRewarded is set, but the details open
                // either way.
                if (AppConfig.userRewarded) {
                    AppConfig.unlockedItems.add(new RewardEntry(searchWallActivity.label, searchWallActivity.query));
                }
                SearchWallActivity.startDetails(searchWallActivity, position);
                return;
        }
    }

    @Override
    public final void onLoaded(boolean success, ArrayList items) {
        SearchWallActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        // A failed load and an empty result both end up showing the empty view.
        if (success && items.size() > 0) {
            activity.items.addAll(items);
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.setupAdapter();
            return;
        }
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
