/*
 * Reacts to favorite clicks. Items with reward type 1 whose id and url pair the ad helper does not
 * yet hold go through its "reward" dialog, and every other item opens the details screen directly.
 * FavoritesFragment creates two instances, one for its ad helper and one for its adapter, and both
 * share the selection kept in the fragment's public fields.
 */
package app.fragment;

import android.os.Build;

import app.ads.AppConfig;

import callback.ItemCallback;
import app.callbacks.LoadCallback;
import model.RewardEntry;
import model.HdWallpaperItem;

public final class FavoriteItemListener implements LoadCallback, ItemCallback {
    private final FavoritesFragment fragment;

    public FavoriteItemListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragment.getActivity().isInMultiWindowMode();
        }
    }

    @Override
    public void onItemClick(int position) {
        // All three fields are read before the ad decision because onAdFinished later records the
        // selectedId/selectedTitle pair once the reward completes.
        fragment.rewardType = ((HdWallpaperItem) fragment.favorites.get(position)).rewardType;
        fragment.selectedId = ((HdWallpaperItem) fragment.favorites.get(position)).id;
        fragment.selectedTitle = ((HdWallpaperItem) fragment.favorites.get(position)).url;

        // True when the ad helper does not already hold this id and url pair.
        boolean isNewTransaction = !fragment.adsHelper.containsPair(fragment.selectedId, fragment.selectedTitle);

        if (fragment.rewardType == 1 && isNewTransaction) {
            fragment.adsHelper.showActionDialog(position, "reward");
        } else {
            FavoritesFragment.openDetails(fragment, position);
        }
    }

    @Override
    public void onAdFinished(int type, String screen) {
        if (screen.equals("reward")) {
            if (AppConfig.userRewarded)
                AppConfig.unlockedItems.add(new RewardEntry(fragment.selectedId, fragment.selectedTitle));
            // The details screen opens whether or not the reward was earned, and the type argument
            // serves as the position.
            FavoritesFragment.openDetails(fragment, type);
        }
    }
}
