/*
 * Connects a FavGifsFragment's GIF taps to reward ads. onItemClick records the tapped item's
 * unlock type, id and name on the fragment, then either asks the ad manager for a reward dialog or
 * opens the details screen. onAdFinished later reads those recorded values, so it depends on
 * onItemClick having run first.
 */
package app.fragment;

import android.os.Build;

import app.ads.AdManager;
import app.ads.AppConfig;
import model.GifItem;
import model.RewardEntry;

import java.util.ArrayList;

public final class FavItemListener implements app.callbacks.LoadCallback, callback.ItemCallback {

    public final FavGifsFragment fragment;

    public FavItemListener(FavGifsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFinished(int requestCode, String action) {

        // Only the "reward" action is handled; the details screen opens whether or not the user
        // was rewarded, and a reward also adds the recorded id and name pair to
        // AppConfig.unlockedItems.
        if (action.equals("reward")) {

            if (AppConfig.userRewarded) {

                ArrayList unlockedItems = AppConfig.unlockedItems;
                String gifId = fragment.gifId;
                String gifName = fragment.gifName;

                RewardEntry newItem = new RewardEntry(gifId, gifName);
                unlockedItems.add(newItem);
            }

            // Open details page
            FavGifsFragment.openDetails(fragment, requestCode);
        }
    }

    @Override
    public void onItemClick(final int position) {

        // Retrieve gif details
        this.fragment.unlockType = ((GifItem) fragment.favGifs.get(position)).type;
        this.fragment.gifId = ((GifItem) fragment.favGifs.get(position)).id;
        this.fragment.gifName = ((GifItem) fragment.favGifs.get(position)).name;

        // Check if gif ID + name are already unlocked
        AdManager adManager = fragment.adManager;
        String gifId = fragment.gifId;
        String gifName = fragment.gifName;
        // An item stays locked only when its unlockType is 1 and the ad manager holds no matching
        // id and name pair; every other item opens at once.
        boolean isUnlocked = adManager.containsPair(gifId, gifName);

        // If locked and item requires reward → show ad
        if (this.fragment.unlockType == 1 && !isUnlocked) {

            // onAdFinished treats its requestCode as the position to open, so the tapped position is
            // what is passed here.
            this.fragment.adManager.showActionDialog(position, "reward");

        } else {

            FavGifsFragment.openDetails(fragment, position);

        }
    }

    @Override
    public void onStart() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            fragment.getActivity().isInMultiWindowMode();

        }

    }

}
