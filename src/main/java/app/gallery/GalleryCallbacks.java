/*
 * Routes grid events for a WallpaperGridFragment. An item click stores the clicked list in a
 * shared AppConfig field and then either asks the fragment's AdManager for an interstitial or
 * opens the details screen at once. A finished ad opens details for the reported type and
 * position. The mode picks the list and type: 1 means live, any other value photo.
 */
package app.gallery;

import app.ads.AppConfig;
import app.callbacks.LoadCallback;
import app.gifs.OnItemClickListener;


import android.os.Build;

import java.util.ArrayList;

public final class GalleryCallbacks implements LoadCallback, OnItemClickListener {
    /**
     * Fixed per instance; the fragment creates mode 0 for its AdManager, 1 for the live adapter
     * and 2 for the photo adapter.
     */
    public final int mode;
    public final WallpaperGridFragment fragment;

    public GalleryCallbacks(WallpaperGridFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragment.getActivity().isInMultiWindowMode();
        }
    }

    /**
     * Whatever type string arrives here goes to openDetails, which sends the photo list only for
     * "photo".
     */
    @Override public void onAdFinished(int position, String mediaType) {
        WallpaperGridFragment.openDetails(fragment, mediaType, position);
    }

    @Override public void onItemClick(ArrayList items, int position) {
        switch (this.mode) {
            case 1:
                // Stored before any ad because openDetails reads the list from AppConfig rather
                // than from a parameter.
                AppConfig.liveDetailsList = items;
                // With adOnBack set, the interstitial waits for back and details open
                // directly.
                if (!AppConfig.adOnBack) {
                    this.fragment.adManager.tryShowInterstitial(position, "live", true, false, AppConfig.itemAdsEnabled);
                } else {
                    WallpaperGridFragment.openDetails(this.fragment, "live", position);
                }
                break;
            default:
                AppConfig.photoDetailsList = items;
                if (!AppConfig.adOnBack) {
                    this.fragment.adManager.tryShowInterstitial(position, "photo", true, false, AppConfig.itemAdsEnabled);
                } else {
                    WallpaperGridFragment.openDetails(this.fragment, "photo", position);
                }
                break;
        }
    }
}
