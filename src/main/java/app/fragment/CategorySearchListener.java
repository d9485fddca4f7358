/*
 * Search-box listener tied to a CategoriesFragment, whose reference it keeps for query handling.
 */
package app.fragment;

import androidx.appcompat.widget.SearchView;

public final class CategorySearchListener implements SearchView.OnQueryTextListener {

    public final CategoriesFragment fragment;

    public CategorySearchListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {

        // Filtering is not implemented
        throw new NullPointerException();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {

        // Returning true tells the SearchView the submit was handled, so no default action
        // follows.
        return true;
    }

}
