/*
 * Handles category events for a CategoriesFragment: a tap opens the wallpaper list for that
 * category, and a start notification calls lf.s on newer Android versions.
 */
package app.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import app.ads.AppConfig;
import callback.DataLoadListener;
import model.Category;

import java.util.ArrayList;

public final class CategoryClickListener implements app.callbacks.LoadCallback, DataLoadListener {

    public final app.fragment.CategoriesFragment fragment;

    public CategoryClickListener(app.fragment.CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFinished(int position, String action) {

        app.fragment.CategoriesFragment cf = this.fragment;

        // The adapter position is turned into a category id, which is then looked up in the
        // fragment's full list; if no id matches, index stays 0 and the first category opens.
        String cid = ((Category) cf.catAdapter.items.get(position)).id;

        // Find the tapped category in the full list; falls back to the first one
        int index = 0;
        int i = 0;
        while (i < cf.categories.size()) {
            if (cid.equals(((Category) cf.categories.get(i)).id)) {
                index = i;
                break;
            }
            i++;
        }

        Intent intent = new Intent(cf.getActivity(), WallpaperByCatActivity.class);

        // The activity receives the matched category's id as "cid" and its name as "cname".
        intent.putExtra("cid", ((Category) cf.categories.get(index)).id);
        intent.putExtra("cname", ((Category) cf.categories.get(index)).name);
        cf.startActivity(intent);
    }

    /** The online sync's result: the synced categories fill the grid and the spinner goes. */
    @Override
    public void onLoaded(boolean success, ArrayList items) {
        CategoriesFragment cf = this.fragment;
        cf.progressBar.setVisibility(View.GONE);
        if (success) {
            cf.categories = items;
        }
        cf.setupAdapter();
    }

    @Override
    public void onStart() {

        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 24 and above, lf.s is called with the fragment's activity; below that, nothing
        // happens.
        if (sdkVersion >= 24) {

            CategoriesFragment cf = this.fragment;
            cf.getActivity().isInMultiWindowMode();

            int pageNumber = AppConfig.pageIndex;
        }

    }

}
