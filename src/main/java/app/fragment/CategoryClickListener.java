/*
 * Handles category events for a CategoriesFragment: a tap opens the wallpaper list for that
 * category, and a start notification queries multi-window state on newer Android versions.
 */
package app.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import callback.DataLoadListener;
import model.Category;

import java.util.ArrayList;

public final class CategoryClickListener implements app.callbacks.LoadCallback, DataLoadListener {

    public final CategoriesFragment fragment;

    public CategoryClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFinished(int position, String action) {

        // The adapter position is turned into a category id, which is then looked up in the
        // fragment's full list; if no id matches, index stays 0 and the first category opens.
        String cid = ((Category) fragment.catAdapter.items.get(position)).id;

        // Find the tapped category in the full list; falls back to the first one
        int index = 0;
        int i = 0;
        while (i < fragment.categories.size()) {
            if (cid.equals(((Category) fragment.categories.get(i)).id)) {
                index = i;
                break;
            }
            i++;
        }

        Intent intent = new Intent(fragment.getActivity(), WallpaperByCatActivity.class);

        // The activity receives the matched category's id as "cid" and its name as "cname".
        intent.putExtra("cid", ((Category) fragment.categories.get(index)).id);
        intent.putExtra("cname", ((Category) fragment.categories.get(index)).name);
        fragment.startActivity(intent);
    }

    /** The online sync's result: the synced categories fill the grid and the spinner goes. */
    @Override
    public void onLoaded(boolean success, ArrayList items) {
        fragment.progressBar.setVisibility(View.GONE);
        if (success) {
            fragment.categories = items;
        }
        fragment.setupAdapter();
    }

    @Override
    public void onStart() {

        // On API 24 and above, the activity's multi-window state is queried; below that, nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            fragment.getActivity().isInMultiWindowMode();

        }

    }

}
