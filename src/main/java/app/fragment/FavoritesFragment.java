/*
 * Shows the user's favorite wallpapers in a grid, read from DatabaseHelper under the "fav" key
 * when the view is built and again on each resume. Every load builds a new FavoritesAdapter
 * wrapped in an alpha animation, or shows the empty view when nothing is stored. Clicks go to
 * FavoriteItemListener, which sets the public selection fields here before calling openDetails.
 * The column count comes from orientation and AppConfig settings and is rebuilt on each
 * configuration change.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.gifs.FavoritesAdapter;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {

    public TextView emptyText;
    public View rootView, emptyView;
    public FavoritesAdapter adapter;
    public DatabaseHelper favStore;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Set by FavoriteItemListener on each click; selectedTitle holds the item's url, not a title.
     */
    public String selectedId, selectedTitle;
    /**
     * The click listener casts items to HdWallpaperItem; the list object is replaced on each
     * resume.
     */
    public ArrayList favorites;
    /**
     * The click listener offers the reward dialog only when this is 1.
     */
    public int rewardType = 0;
    public AdManager adsHelper;

    /**
     * The details screen receives only the position and reads the list from
     * AppConfig.wallpaperDetailsList, so the queue must be refilled with this fragment's favorites before
     * the activity starts.
     */
    public static void openDetails(FavoritesFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.wallpaperDetailsList.clear();
        // Clearing first makes the shared list hold exactly these favorites, so the position
        // points at the same item shown in the grid.
        AppConfig.wallpaperDetailsList.addAll(fragment.favorites);

        fragment.startActivity(intent);
    }

    public final void showEmptyState(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText("Waiting for Favorite Image.");
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE); recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The span count depends on orientation, so a new layout manager is built and set.
        setupGrid();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        MainActivity.enabled = false;
        getArguments().getInt("pos");
        adsHelper = new AdManager(getActivity(), new FavoriteItemListener(this));
        favStore = new DatabaseHelper(getActivity());
        // The favorites are read from the store right here, so the progress bar below can be
        // hidden at once.
        favorites = new ArrayList<>(); favorites.addAll(favStore.getItems("fav", ""));
        emptyView = rootView.findViewById(R.id.emptyView);
        emptyText = emptyView.findViewById(R.id.emptyText);
        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // For example, 6 favorites with native ads off get a banner; 5 favorites, or native ads
        // on, do not.
        if (favorites.size() > 5 && !AppConfig.nativeAdsEnabled) {
            adsHelper.setupBanner(rootView);
        }
        // setupGrid must run after adsHelper is created, because it calls computeCellSize.
        setupGrid();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loadAdapter();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && adapter.adView != null) {
            // The adapter's ad view is destroyed and cleared along with the view, so a later load
            // starts without it.
            adapter.adView.destroy();
            adapter.adView = null;
        }
    }

    /**
     * Landscape adds one column, and extraColumn adds one more; with imageColumns 2, the counts
     * are 2 or 3 in portrait and 3 or 4 in landscape.
     */
    public final void setupGrid() {
        boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int baseSpan = AppConfig.largeScreen ? AppConfig.imageColumns + 1 : AppConfig.imageColumns;
        int fallbackSpan = baseSpan + 1;
        int spanCount = isLand ? fallbackSpan : baseSpan;
        // The cell size is computed from the same span count the grid uses.
        adsHelper.computeCellSize(spanCount);
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // The header lookup is applied only with native ads, where ad cells take the full
        // imageColumns width.
        if (AppConfig.nativeAdsEnabled) {
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup());
        }
    }

    public final void loadAdapter() {
        // Each call builds a fresh adapter with its own FavoriteItemListener.
        if (favorites != null && !favorites.isEmpty()) {
            try {
                adapter = new FavoritesAdapter(getActivity(), favorites, new FavoriteItemListener(this));
                AnimationAdapter animatedAdapter = new AlphaInAnimationAdapter(adapter);
                // Only items appearing for the first time fade in, not ones recycled while
                // scrolling.
                animatedAdapter.setFirstOnly(true);
                animatedAdapter.setDuration(500);
                animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
                if (recyclerView != null) {
                    showEmptyState(false);
                    recyclerView.setAdapter(animatedAdapter);
                } else {
                    // Without a RecyclerView the adapter is dropped and the visible state is left
                    // as it was.
                    Log.e("Error:", "FragmentFavWall: recyclerView is null");
                }
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException is caught here; it is reported through the ad
                // helper and logged.
                adsHelper.reportError("FragmentFavWall", "setAdaptertoView", e.getMessage());
                Log.e("Error:", "FragmentFavWall: Failed to create adapter: " + e.getMessage());
            }
        } else {
            showEmptyState(true);
            adsHelper.reportError("FragmentFavWall", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "FragmentFavWall: arrayList is null or empty");
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The null check skips reloading until onCreateView has created the list; on first display
        // the adapter is therefore built twice, once there and once here.
        if (favorites != null) {
            favorites = new ArrayList<>();
            favorites.addAll(favStore.getItems("fav", ""));
            loadAdapter();
        }
    }

}
