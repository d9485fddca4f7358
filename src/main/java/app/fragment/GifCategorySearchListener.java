/*
 * A submitted query becomes AppConfig.searchTerm and opens the "search_gif" screen, just as a
 * category click does.
 */
package app.fragment;

import androidx.appcompat.widget.SearchView;

import app.ads.AppConfig;

public final class GifCategorySearchListener implements SearchView.OnQueryTextListener {
    private final GifCategoriesFragment fragment;

    public GifCategorySearchListener(GifCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String inputText) {
        // Returning false lets the SearchView keep its default behavior while typing.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String queryText) {
        AppConfig.searchTerm = queryText;  // Set as query for search
        fragment.adsHelper.openScreen("search_gif");
        // Returning true marks the submit as handled.
        return true;
    }
}
