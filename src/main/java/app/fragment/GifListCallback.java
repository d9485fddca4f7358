/*
 * Routes load, ad and click events back into a LatestGifsFragment, and the mode given at
 * construction picks the behaviour. In mode 1 a load fills the fragment's GIF list and publishes
 * it to an AppConfig cache chosen by the fragment's type; in other modes a load fills the category
 * list. A tap on a GIF item either opens details or, for a locked item not yet paired, goes
 * through a reward dialog whose result comes back to onAdFinished. A tap on a category goes
 * through an interstitial, and its completion starts a search screen. onStart clears the list and
 * shows progress, ready for a load to refill it.
 */
package app.fragment;

import android.os.Build;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.ads.AppConfig;
import callback.DataLoadListener;
import callback.ItemCallback;
import app.callbacks.LoadCallback;
import model.Category;
import model.GifItem;
import model.RewardEntry;

import java.util.ArrayList;

public final class GifListCallback implements LoadCallback, DataLoadListener, ItemCallback {

    /**
     * Every callback branches on this value. onLoaded treats 1 as the GIF list and anything else
     * as categories, onItemClick treats 3 as GIF items and anything else as categories, and
     * onStart has separate cases for 0 and 1.
     */
    public final int mode;
    public final LatestGifsFragment owner;


    public GifListCallback(LatestGifsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public void onLoaded(boolean success, ArrayList arrayList) {
        switch (mode) {
            case 1: {
                LatestGifsFragment gifFragment = this.owner;
                // Only a successful, non-empty load changes the list. A failed or empty load hides
                // the progress bar and shows the empty view, and leaves gifList as onStart left
                // it.
                if (success && !arrayList.isEmpty()) {
                    gifFragment.gifList.addAll(arrayList);
                    // The cache receives the fragment's list object itself, not a copy, so a later
                    // clear of that same object in onStart also empties the cached list. Any type
                    // other than POPULAR or MOSTRATE goes to searchCache.
                    if (gifFragment.type.equals("POPULAR")) {
                        AppConfig.gifCache = gifFragment.gifList;
                    } else if (gifFragment.type.equals("MOSTRATE")) {
                        AppConfig.categoryCache = gifFragment.gifList;
                    } else {
                        AppConfig.searchCache = gifFragment.gifList;
                    }
                    gifFragment.toggleEmptyView(false);
                    gifFragment.setupGifAdapter();
                    return;
                }
                gifFragment.progressBar.setVisibility(View.INVISIBLE);
                gifFragment.toggleEmptyView(true);
                return;
            }
            default: {
                LatestGifsFragment latestFragment = this.owner;
                // Unlike mode 1, the progress bar is hidden before the outcome is checked, on
                // success and on failure alike.
                latestFragment.progressBar.setVisibility(View.INVISIBLE);
                if (success && !arrayList.isEmpty()) {
                    latestFragment.catList.addAll(arrayList);
                    AppConfig.gifCategoryCache = latestFragment.catList;
                    latestFragment.toggleEmptyView(false);
                    latestFragment.setupCatAdapter();
                    return;
                }
                latestFragment.toggleEmptyView(true);
            }
        }
    }

    @Override
    public void onAdFinished(int position, String type) {
        // Any type other than "reward" is handled as a finished category interstitial and indexes
        // catList, so position must be a valid category index.
        if (type.equals("reward")) {
            // The unlock pair is recorded only when the ad reported a reward, but details open
            // either way.
            if (AppConfig.userRewarded) {
                AppConfig.unlockedItems.add(new RewardEntry(this.owner.selectedPid, this.owner.selectedUrl));
            }
            LatestGifsFragment.openDetails(this.owner, position);
        } else {
            AppConfig.searchTerm = ((Category) this.owner.catList.get(position)).tag;
            AppConfig.selectedTitle = ((Category) this.owner.catList.get(position)).name;
            this.owner.adManager.openScreen("search_gif");
        }
    }

    @Override
    public void onItemClick(int position) {
        switch (mode) {
            case 3: {
                LatestGifsFragment gifFragment = this.owner;
                // selectedLock, selectedPid and selectedUrl hold the item's vip flag, pid and img here,
                // and the reward path reads them back as the unlock pair.
                gifFragment.selectedLock = ((GifItem) gifFragment.gifList.get(position)).vip;
                gifFragment.selectedPid = ((GifItem) gifFragment.gifList.get(position)).pid;
                gifFragment.selectedUrl = ((GifItem) gifFragment.gifList.get(position)).img;
                String pid = gifFragment.selectedPid;
                boolean unlocked = AdManager.containsPair(pid, gifFragment.selectedUrl);
                // A vip value of 1 marks the item as locked. The item opens directly when the pair
                // check finds it, or when vip holds any other value.
                if (gifFragment.selectedLock == 1 && !unlocked) {
                    gifFragment.adManager.showActionDialog(position, "reward");
                } else {
                    LatestGifsFragment.openDetails(gifFragment, position);
                }
                return;
            }
            default:
                // Category taps go through the interstitial path first; the search opens later,
                // from onAdFinished.
                this.owner.adManager.tryShowInterstitial(position, "cats", true, true, AppConfig.categoryAdsEnabled);
        }

    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0: {
                // isInMultiWindowMode exists only from API 24 (N), hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.owner.requireActivity().isInMultiWindowMode();
                }
                return;
            }
            case 1: {
                LatestGifsFragment gifFragment = this.owner;
                Log.d("MyTag", "[FragmentLatestGIFs] Start Load GIF (" + gifFragment.type + ").");
                gifFragment.progressBar.setVisibility(View.VISIBLE);
                // Clearing here means a following load appends to an empty list rather than
                // repeating earlier items.
                gifFragment.gifList.clear();
                return;
            }
            default: {
                this.owner.catList.clear();
                this.owner.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
