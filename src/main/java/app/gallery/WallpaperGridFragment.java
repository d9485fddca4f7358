/*
 * Shows one tab of a wallpaper grid, photos when the "pos" argument is 0 and live items otherwise.
 * onCreateView sizes the grid, starts a background load of the tab's list when the network is up,
 * and installs an adapter over the list already cached in AppConfig. The load listener and
 * onResume later replace that adapter with fresh data. Item clicks reach GalleryCallbacks, which
 * may go through AdManager before calling openDetails. Adapter banners are destroyed when an
 * adapter is replaced or the view goes away.
 */
package app.gallery;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gifs.Wallpaper4KAdapter;
import app.wallpaper.BackgroundTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.measurement.ListLoader;
import com.safedk.android.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpaperGridFragment extends androidx.fragment.app.Fragment {
    /**
     * Tab index read from the "pos" argument; 0 selects photos, any other value the live tab.
     */
    public int position;
    /**
     * Created in onCreateView with a mode-0 GalleryCallbacks, so ad completions open details
     * through openDetails.
     */
    public AdManager adManager;
    public GridLayoutManager layoutManager;
    /**
     * Held in a field while the background load runs; its listener writes results back into this
     * fragment.
     */
    public ListLoader listLoader;
    public View placeholderView;
    public RecyclerView recyclerView;
    /**
     * Only the adapter matching position is ever assigned in this fragment; the other one stays
     * null.
     */
    public Wallpaper4KAdapter liveAdapter;
    public Wallpaper4KAdapter photoAdapter;

    public RelativeLayout adLayout;

    /**
     * Any media type other than "photo" is treated as live and sends liveDetailsList instead of
     * photoDetailsList.
     */
    public static void openDetails(WallpaperGridFragment fragment, String mediaType, int position) {
        // Both branches differ only in which AppConfig list goes into the "array" extra.
        if (mediaType.equals("photo")) {
            Intent intent = new Intent(fragment.getActivity(), Wallpaper4KDetailsActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("array", AppConfig.photoDetailsList);
            intent.putExtra("imgType", mediaType);
            safeStartActivity(fragment, intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), Wallpaper4KDetailsActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("array", AppConfig.liveDetailsList);
            intent.putExtra("imgType", mediaType);
            safeStartActivity(fragment, intent);
        }
    }

    /**
     * Two columns (four with largeScreen), two more in landscape.
     */
    public final void updateLayoutManager() {
        // Examples: portrait on a smaller screen gives 2 columns, landscape on a large screen gives 4 + 2 =
        // 6.
        boolean largeScreen = AppConfig.largeScreen;
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int spanCount = 2;
        if (largeScreen) {
            spanCount = 4;
        }
        if (landscape) {
            spanCount = spanCount + 2;
        }
        // The count goes to adManager first, so adManager must already exist when this runs.
        adManager.computeCellSize(spanCount);
        // A new manager is built on every call, and callers must still hand it to the
        // RecyclerView.
        GridLayoutManager manager = layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // With the flag set, positions 6, 13, 20 and so on span two columns, which fills a whole
        // row in the 2-column portrait grid.
        if (AppConfig.wideEverySeventh) {
            manager.setSpanSizeLookup(new SpanEverySeventhLookup());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without setting the new manager, the RecyclerView would keep the column count of the old
        // orientation.
        updateLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.show_category_wallpaper_fragment,
                viewGroup, false);

        // getArguments() must be non-null; a missing "pos" key yields 0, the photo tab.
        position = getArguments().getInt("pos");
        adManager = new AdManager(getActivity(), new GalleryCallbacks(this, 0));
        RelativeLayout relativeLayout = rootView.findViewById(R.id.nothingfound);
        placeholderView = rootView.findViewById(R.id.placeholderView);

        SharedPreferences.Editor editor;
        SharedPreferences pref = getActivity().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        editor = pref.edit();

        LinearLayout adContainerView = rootView.findViewById(R.id.showad);
        adLayout = rootView.findViewById(R.id.nativeAdContainer);
        // Must come after adManager is created, since updateLayoutManager calls into it.
        updateLayoutManager();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The load starts only when the network is available and AppConfig.loadingMore is false;
        // otherwise the tab shows whatever list AppConfig already holds.
        if (adManager.isNetworkAvailable() && !AppConfig.loadingMore) {
            adLayout.setVisibility(View.VISIBLE);
            this.listLoader = new ListLoader(new WallpaperGridLoadListener(this));
            String url;
            if (position == 0) {
                url = AppConfig.primaryBaseUrl + AppConfig.wallpaperLoadPath;
            } else {
                url = AppConfig.primaryBaseUrl + AppConfig.liveLoadPath;
            }
            // A new single-thread executor is made for each view; calling shutdown right after
            // execute lets the queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new BackgroundTask(7, this.listLoader, url));
            executor.shutdown();
        }

        // Tab 0 fills photoAdapter from photoGridItems with click mode 2, which GalleryCallbacks
        // treats as photo.
        if (position == 0) {
            Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(getActivity(), AppConfig.photoGridItems, position);
            photoAdapter = adapter;
            adapter.listener = new GalleryCallbacks(this, 2);
            recyclerView.setAdapter(adapter);
        } else {
            Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(getActivity(), AppConfig.liveGridItems, position);
            liveAdapter = adapter;
            adapter.listener = new GalleryCallbacks(this, 1);
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each banner is destroyed and its reference cleared, so no ad view outlives the
        // fragment's views.
        if (liveAdapter != null) {
            BaseAdView baseAdView = liveAdapter.adView;
            if (baseAdView != null) {
                baseAdView.destroy();
                liveAdapter.adView = null;
            }
        }
        if (photoAdapter != null) {
            BaseAdView baseAdView = photoAdapter.adView;
            if (baseAdView != null) {
                baseAdView.destroy();
                photoAdapter.adView = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt on resume to pick up lists loaded in the background; a null list
        // keeps the current adapter. The banner of the adapter replaced is destroyed.
        if (position == 0) {
            if (AppConfig.photoGridItems != null) {
                // The old banner is destroyed before its adapter is discarded; its reference is
                // not cleared because the whole adapter is dropped.
                if (photoAdapter != null && photoAdapter.adView != null) {
                    photoAdapter.adView.destroy();
                }
                Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(getActivity(), AppConfig.photoGridItems, position);
                photoAdapter = adapter;
                // Mode 2 makes clicks go through the photo branch of GalleryCallbacks, matching
                // tab 0.
                adapter.listener = new GalleryCallbacks(this, 2);
                recyclerView.setAdapter(adapter);
            }
        } else if (AppConfig.liveGridItems != null) {
            if (liveAdapter != null && liveAdapter.adView != null) {
                liveAdapter.adView.destroy();
            }
            Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(getActivity(), AppConfig.liveGridItems, position);
            liveAdapter = adapter;
            adapter.listener = new GalleryCallbacks(this, 1);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Logs a fixed line, then starts the intent from the fragment; a null intent returns without
     * starting anything.
     */
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
