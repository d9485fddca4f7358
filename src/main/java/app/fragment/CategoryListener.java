/*
 * Handles the GIF category screen's callbacks in three modes. GifCategoriesFragment uses mode 0 as
 * its ad helper's listener, mode 1 for the category list fetch and mode 2 for adapter item clicks.
 * A click passes its position through the ad helper, and onAdFinished then turns it into a search
 * for that category.
 */
package app.fragment;

import android.os.Build;
import android.view.View;

import app.ads.AppConfig;

import java.util.ArrayList;

import callback.ItemCallback;
import callback.DataLoadListener;
import app.callbacks.LoadCallback;
import model.Category;

public final class CategoryListener implements LoadCallback, DataLoadListener, ItemCallback {
    private final GifCategoriesFragment fragment;
    /**
     * Only the onStart branch depends on this; onLoaded, onItemClick and onAdFinished behave the
     * same in every mode.
     */
    private final int mode;

    public CategoryListener(GifCategoriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fragment.getActivity().isInMultiWindowMode();
                }
                break;
            // Modes 1 and 2 show the progress bar, and onLoaded hides it again.
            default: fragment.progressBar.setVisibility(View.VISIBLE); break;
        }
    }

    @Override
    public void onLoaded(boolean result, ArrayList loaded) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        if (result && !loaded.isEmpty()) {
            fragment.categories.addAll(loaded);
            // The cache gets the fragment's own list object, so later visits reuse these items
            // without another fetch.
            AppConfig.gifCategoryCache = fragment.categories;
            fragment.showEmptyState(false);
            fragment.setupAdapter();
        } else {
            // A failed load or an empty result leaves categories unchanged and shows the empty
            // view.
            fragment.showEmptyState(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The chosen category is resolved only after the ad flow reports back through onAdFinished.
        fragment.adsHelper.tryShowInterstitial(position, "cats", true, true, AppConfig.categoryAdsEnabled);
    }

    @Override
    public void onAdFinished(int position, String screen) {
        if ("cats".equals(screen)) {  // Only proceed for categories
            AppConfig.searchTerm = ((Category) fragment.categories.get(position)).query;  // Use searchTerm for query
            AppConfig.selectedTitle = ((Category) fragment.categories.get(position)).title;
            fragment.adsHelper.openScreen("search_gif");
        }
    }
}
