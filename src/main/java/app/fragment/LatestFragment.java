/*
 * Grid of HD wallpapers for one of three tabs, picked by the "pos" argument: 0 latest, 1 most
 * viewed, 2 most rated. With a network it asks a ListLoader for the tab's URL, and LatestCallback
 * fills gifs and calls loadAdapter. Offline it reads the 'latest' table, sorted by views or rate
 * for tabs 1 and 2, and binds at once. The column count is recomputed on configuration changes.
 * The selected fields carry the tapped item into the reward unlock in LatestCallback.
 */
package app.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gifs.WallpaperAdapter;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.measurement.ListLoader;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class LatestFragment extends Fragment {
    /**
     * position is the tab index from the "pos" argument, and stays 0 when there are no arguments.
     * selectedLock mirrors the tapped item's vip flag.
     */
    public int position, selectedLock = 0;
    /**
     * Replaced by a new list in onCreateView and, offline, by the database result. openDetails
     * copies it into the shared details list.
     */
    public ArrayList gifs;
    public DatabaseHelper database;
    public ListLoader loader;
    public GridLayoutManager layoutManager;
    public AdManager unlockManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public AlphaInAnimationAdapter animatedAdapter;
    public String selectedPid;
    public String selectedUrl;
    public View emptyView;
    public WallpaperAdapter wallpaperAdapter;

    /**
     * Details receive only the index, so the full list goes through wallpaperDetailsList, which is
     * cleared first so the index matches.
     */
    public static void openDetails(LatestFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.wallpaperDetailsList.clear();
        AppConfig.wallpaperDetailsList.addAll(fragment.gifs);
        safeStartActivity(fragment, intent);
    }

    /**
     * Column count = imageColumns, plus 1 if largeScreen, plus 1 in landscape. Example: 2 becomes
     * 4 in landscape on a large screen. HeaderSpanLookup uses imageColumns as its full-row span, which
     * then covers only part of a wider row.
     */
    public final void configureGrid() {
        int orientation = getResources().getConfiguration().orientation; // 1 = portrait, 2 = landscape
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Base number of columns
        int columns = AppConfig.imageColumns;

        // +1 if enabled in the config
        if (AppConfig.largeScreen) {
            columns += 1;
        }

        // +1 more if in landscape mode
        if (isLandscape) {
            columns += 1;
        }

        // The ad manager receives the final column count before the layout manager is built.
        unlockManager.computeCellSize(columns);

        // A new GridLayoutManager is built on each call, so callers must set it on the
        // RecyclerView again, as onConfigurationChanged does.
        layoutManager = new GridLayoutManager(getActivity(), columns);
        if (AppConfig.gridAdsEnabled) {
            // Without grid ads every cell spans one column.
            layoutManager.setSpanSizeLookup(new HeaderSpanLookup());
        }
    }

    /**
     * A null or empty list shows the empty view and is reported as an error instead of binding an
     * empty adapter.
     */
    public final void loadAdapter() {
        if (this.gifs == null || this.gifs.isEmpty()) {
            setEmptyState(true);
            unlockManager.reportError("FragmentLatest", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentLatest: arrayList is null or empty");
            return;
        }

        try {
            // The item callback uses mode 2; taps behave the same in LatestCallback for every
            // mode.
            wallpaperAdapter = new WallpaperAdapter(getActivity(), this.gifs, new LatestCallback(this, 2));
            animatedAdapter = new AlphaInAnimationAdapter(wallpaperAdapter);
            animatedAdapter.setFirstOnly(true);
            animatedAdapter.setDuration(500);
            animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
            // The empty view is hidden only when there is a RecyclerView to show in its place.
            if (recyclerView != null) {
                setEmptyState(false);
                recyclerView.setAdapter(animatedAdapter);
            } else {
                Log.e("Error:", "FragmentLatest: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            unlockManager.reportError("FragmentLatest", "setAdapter", e.getMessage());
            Log.e("Error:", "FragmentLatest: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Needs emptyView and recyclerView, which are set in onCreateView, so it must not be called
     * before the view is created.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configureGrid();
        // configureGrid built a new manager, so it must be reattached, and the view invalidated,
        // for the new column count to take effect.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_latest, viewGroup, false);
        // Sets the shared MainActivity.enabled flag to false; HomeFragment sets it back to true.
        MainActivity.enabled = false;
        if (getArguments() != null) {
            this.position = getArguments().getInt("pos");
        }
        unlockManager = new AdManager(getActivity(), new LatestCallback(this, 0));
        database = new DatabaseHelper(getActivity());
        gifs = new ArrayList();
        emptyView = rootView.findViewById(R.id.latest_empty);
        progressBar = rootView.findViewById(R.id.latest_progress);
        // The layout manager must exist before it is set on the RecyclerView just below.
        configureGrid();
        this.recyclerView = rootView.findViewById(R.id.latest_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(this.layoutManager);
        // Online, only positions 0 to 2 start a load, and gifs is filled later through the
        // callback.
        if (unlockManager.isNetworkAvailable()) {
            this.loader = new ListLoader(new LatestCallback(this, 1));
            if (this.position == 0) {
                String url = AppConfig.primaryBaseUrl + AppConfig.latestPath;
                this.loader.loadHdWallpapers(url);
            } else if (this.position == 1) {
                String url = AppConfig.primaryBaseUrl + AppConfig.mostViewedPath;
                this.loader.loadHdWallpapers(url);
            } else if (this.position == 2) {
                String url = AppConfig.primaryBaseUrl + AppConfig.mostRatedPath;
                this.loader.loadHdWallpapers(url);
            }
            return rootView;
        }

        // Offline, every tab reads the same 'latest' table, which only tab 0's online loads write,
        // and the second argument names the sort. Any other position keeps the empty list and
        // shows the empty view.
        if (this.position == 0) {
            this.gifs = database.getItems("latest", "");
        } else if (this.position == 1) {
            this.gifs = database.getItems("latest", "views");
        } else if (this.position == 2) {
            this.gifs = database.getItems("latest", "rate");
        }
        loadAdapter();
        this.progressBar.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's banner view is destroyed and its reference cleared along with the
        // fragment's view.
        WallpaperAdapter wallpaperAdapter = this.wallpaperAdapter;
        if (wallpaperAdapter != null) {
            BaseAdView adView = wallpaperAdapter.adView;
            if (adView != null) {
                adView.destroy();
                wallpaperAdapter.adView = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // gifs is always set after onCreateView, so each resume rebuilds the adapter. While an
        // online load is still pending, this shows the empty view until LatestCallback adds items
        // and calls loadAdapter again.
        if (this.gifs != null) {
            loadAdapter();
        }
    }

    /**
     * A null intent is ignored; otherwise the call is logged and forwarded to
     * Fragment.startActivity.
     */
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
