/*
 * Serves HomeFragment in several roles chosen by mode. Mode 0 shows the loading state, modes 1 and
 * 2 handle clicks on the latest and most-viewed lists, and any other mode handles the rated list.
 * onResult fills the four lists shown on the home screen and binds them. onAdFinished turns the
 * screen key from an ad flow into an action: opening a list's details, switching to the category
 * fragment or opening the 4K screen. Like and unlike act on the first today item.
 */
package app.fragment;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ads.AppConfig;
import app.like.anim.LikeCallback;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;

import callback.ItemCallback;
import app.callbacks.LoadCallback;
import app.callback.ResultCallback;
import model.GifItem;
import model.RewardEntry;

import java.util.ArrayList;

public final class HomeListener implements ResultCallback, ItemCallback, LoadCallback, LikeCallback {
    private final HomeFragment fragment;
    private final int mode;

    public HomeListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                // Content is hidden while both progress views show.
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.loadingProgress.setVisibility(View.VISIBLE);
                fragment.todayProgress.setVisibility(View.VISIBLE);
                break;
            default: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fragment.getActivity().isInMultiWindowMode();
                }
                break;
            }
        }
    }

    @Override
    public void onResult(boolean result, ArrayList latest, ArrayList mostViewed, ArrayList rated, ArrayList today, ArrayList loaded5, ArrayList loaded6, ArrayList loaded7, ArrayList loaded8, ArrayList loaded9, ArrayList loaded10, ArrayList loaded11, ArrayList loaded12, ArrayList loaded13) {
        // The loading indicator hides on failure too; in that case the lists stay as they were and
        // nothing is bound.
        fragment.loadingProgress.setVisibility(View.GONE);
        if (result) {
            // addAll appends, so a second result adds to the items already held.
            fragment.latestGifs.addAll(latest);
            fragment.mostViewGifs.addAll(mostViewed);
            fragment.ratedGifs.addAll(rated);
            // Only the first four lists are used; the other nine are ignored.
            fragment.todayGifs.addAll(today);
            fragment.bindAdapters();
        }
    }

    @Override
    public void onItemClick(int position) {
        switch (mode) {
            case 1:
                HomeFragment.handleItemClick(fragment, "latest", position, fragment.latestGifs);
                break;
            case 2:
                HomeFragment.handleItemClick(fragment, "viewed", position, fragment.mostViewGifs);
                break;
            // Any mode other than 1 or 2, including 0, maps to the rated list.
            default: HomeFragment.handleItemClick(fragment, "rated", position, fragment.ratedGifs); break;
        }
    }

    @Override
    public void onAdFinished(int position, String screen) {
        switch (screen) {
            case "latest":
                // The reward flag is read when the callback arrives, and the recorded pair is
                // whatever selectedPid and selectedUrl hold at that moment.
                if (AppConfig.userRewarded)
                    AppConfig.unlockedItems.add(new RewardEntry(fragment.selectedPid, fragment.selectedUrl));
                fragment.openDetails(fragment.latestGifs, position);
                break;
            case "viewed":
                if (AppConfig.userRewarded)
                    AppConfig.unlockedItems.add(new RewardEntry(fragment.selectedPid, fragment.selectedUrl));
                fragment.openDetails(fragment.mostViewGifs, position);
                break;
            case "rated":
                if (AppConfig.userRewarded)
                    AppConfig.unlockedItems.add(new RewardEntry(fragment.selectedPid, fragment.selectedUrl));
                fragment.openDetails(fragment.ratedGifs, position);
                break;
            // The today image opens its details without recording a reward.
            case "today":
                fragment.openDetails(fragment.todayGifs, position);
                break;
            case "cats": {
                MainActivity.enabled = false;
                GifCategoriesFragment nextFragment = new GifCategoriesFragment();
                String title = fragment.getResources().getString(R.string.cat_gifs);  // Use fragment context
                FragmentTransaction fragmentTransaction = fragment.fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The new fragment is tagged with the same category title that is then shown in
                // the toolbar.
                fragmentTransaction.replace(R.id.frame_container, nextFragment, title);
                fragmentTransaction.commit();
                title = fragment.getResources().getString(R.string.cat_gifs);
                MainActivity.toolbar.setTitle(title);  // Use static toolbar
                break;
            }
            case "4kwall":
                fragment.unlockManager.openScreen("act_4kwall");
                break;
            // Unknown keys are ignored.
            default:
                break;
        }
    }

    @Override
    public void onLiked() {
        // todayGifs must hold at least one item, or get(0) throws; the whole item is stored here,
        // while onUnliked removes it by id.
        fragment.database.addFavorite((GifItem) fragment.todayGifs.get(0));
        fragment.unlockManager.showSnackbar(fragment.rootView, fragment.getString(R.string.rate_id));
    }

    @Override
    public void onUnliked() {
        fragment.database.removeFavorite(((GifItem) fragment.todayGifs.get(0)).id);
        fragment.unlockManager.showSnackbar(fragment.rootView, fragment.getString(R.string.rate_id2));
    }
}
