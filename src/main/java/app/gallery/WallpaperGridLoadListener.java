package app.gallery;

import android.view.View;

import java.util.ArrayList;

import app.ads.AppConfig;
import app.gifs.Wallpaper4KAdapter;
import callback.DataLoadListener;
import com.app.gallery.wallpaper.R;

/**
 * Holds the fragment so the list loader can reach it, and puts the loaded 4K list into its tab.
 */
public final class WallpaperGridLoadListener implements DataLoadListener {
    public final WallpaperGridFragment fragment;

    public WallpaperGridLoadListener(WallpaperGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    /**
     * Tab 0 (photos) keeps its list in photoGridItems, the live tab in liveGridItems, where onResume
     * also reads them; an empty or failed load shows the nothing-found view.
     */
    @Override
    public void onLoaded(boolean success, ArrayList items) {
        WallpaperGridFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (!success || items.isEmpty()) {
            fragment.getView().findViewById(R.id.nothingfound).setVisibility(View.VISIBLE);
            return;
        }
        Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(fragment.getActivity(), items, fragment.position);
        if (fragment.position == 0) {
            AppConfig.photoGridItems = items;
            fragment.photoAdapter = adapter;
            adapter.listener = new GalleryCallbacks(fragment, 2);
        } else {
            AppConfig.liveGridItems = items;
            fragment.liveAdapter = adapter;
            adapter.listener = new GalleryCallbacks(fragment, 1);
        }
        fragment.recyclerView.setAdapter(adapter);
    }
}
