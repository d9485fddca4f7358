/*
 * Shows one of three grids, chosen by the "pos" argument: categories at 0 and GIF lists at 1 and
 * 2. onCreateView builds the grid layout and a request URL. It then either fills the grid from
 * lists already held in AppConfig or starts a background load whose results come back through
 * GifListCallback instances tagged with different codes. setupLayoutManager derives column counts
 * from screen size and orientation and runs again on rotation and on resume, while setupGifAdapter and
 * setupCatAdapter wrap the data in an animated adapter. Tapping a GIF copies the whole list into
 * AppConfig.gifDetailsList and opens the details screen at that index.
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

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import callback.DataLoadListener;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import app.gifs.CategoryAdapter;
import app.gifs.GifGridAdapter;
import app.wallpaper.BackgroundTask;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// ##################################################
// ### Public Fragment: GIFs for "latest", "popular" or category types
// ##################################################
public class LatestGifsFragment extends Fragment {

    public View rootView;

    public ProgressBar progressBar;
    /**
     * Tab index from the "pos" argument; 0 selects the category grid and any other value the GIF
     * grid, both here and in rotation and resume handling.
     */
    public int position;

    public RecyclerView catRecycler;
    public GridLayoutManager catLayoutManager;
    /**
     * Assigned the same view as catRecycler in onCreateView, so both fields refer to one
     * RecyclerView and whichever setup runs last decides its layout manager and adapter.
     */
    public RecyclerView gifRecycler;
    public GridLayoutManager gifLayoutManager;

    /**
     * Items behind the GIF grid; either a fresh list or a list owned by AppConfig, in which case
     * changes to it are visible through AppConfig too.
     */
    public ArrayList gifList;

    public ArrayList catList;

    public AdManager adManager;

    /**
     * Kept after setupGifAdapter so onDestroyView can destroy its adView.
     */
    public GifGridAdapter gifAdapter;

    /**
     * Set in onCreateView to "CAT", "LATEST" or "POPULAR"; it picks the cached list and labels log
     * messages.
     */
    public String type;
    public int selectedLock = 0;
    public String selectedPid;
    public String selectedUrl;

    public View emptyView;

    /**
     * Background loader for the category list, created only when the category cache is empty.
     */
    public ListLoader loader;

    // Runs when the user taps a gif item.
    public static void openDetails(LatestGifsFragment fragment, int position) {

        // The "pos" extra is the tapped index into the list copied below, so the copy must hold
        // the same items in the same order as gifList.
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", position);

        // AppConfig.gifDetailsList is shared, so it is cleared before the copy; otherwise items
        // from an earlier screen would stay in it and shift the index.
        ArrayList detailsList = AppConfig.gifDetailsList;
        detailsList.clear();
        detailsList.addAll(fragment.gifList);
        fragment.startActivity(intent);
    }

    // Checks screen size and orientation to decide how many columns to show
    public final void setupLayoutManager(boolean isCategory) {

        int colCount;
        // Extra column that the GIF grid gains in landscape.
        int adMult = 1;
        boolean largeScreen = AppConfig.largeScreen;
        int orient = getResources().getConfiguration().orientation;
        // Orientation is reduced to 1 for landscape and 0 for anything else.
        int screenType = (orient == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0;

        if (isCategory) {

            // Category grid: on a large screen, 2 columns in portrait and 3 in landscape; on a smaller
            // screen, 1 and 2.
            if (largeScreen) {
                colCount = (screenType != 0) ? 3 : 2;
            } else {
                colCount = (screenType != 0) ? 2 : 1;
            }

            catLayoutManager = new GridLayoutManager(getActivity(), colCount);

        } else {

            // GIF grid starts at AppConfig.imageColumns columns, gains one on a large screen and one
            // more in landscape; with imageColumns 2 and a large screen, portrait gives 3 and landscape
            // 4.
            if (largeScreen) {
                colCount = AppConfig.imageColumns + 1;
            } else {
                colCount = AppConfig.imageColumns;
            }

            int weightedCols = colCount + adMult;

            if (screenType != 0) {
                colCount = weightedCols;
            }

            // The ad manager receives the final column count before the grid is built, so
            // adManager must already exist when this runs.
            adManager.computeCellSize(colCount);

            gifLayoutManager = new GridLayoutManager(getActivity(), colCount);

            // The wide-span rule for every (cellsPerAd + 1)th item applies only when
            // AppConfig.adFree is set; otherwise every item takes one column.
            if (AppConfig.adFree) {
                gifLayoutManager.setSpanSizeLookup(new GifSpanSizeLookup());
            }
        }
    }

    // Creates and shows the GIF grid adapter when data is available
    public final void setupGifAdapter() {

        Log.d("MyTag", "[FragmentLatestGIFs] Run setAdapter (" + type + ")");
        // Nothing is attached for a null or empty list: the condition is reported, and the
        // progress bar and empty view are left as they were.
        if (gifList != null && !gifList.isEmpty()) {

            try {
                // Tag 3 marks item taps from the adapter; the fragment's other callbacks use tags
                // 0, 1, 2 and 4.
                GifListCallback callback = new GifListCallback(this, 3);
                GifGridAdapter adapter = new GifGridAdapter(getActivity(), gifList, callback);

                this.gifAdapter = adapter;

                // The RecyclerView holds this animated wrapper, so getAdapter() later returns the
                // wrapper and not GifGridAdapter.
                AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
                animAdapter.setFirstOnly(true);
                animAdapter.setDuration(500);
                animAdapter.setInterpolator(new OvershootInterpolator(.9f));

                if (gifRecycler != null) {

                    gifRecycler.setAdapter(animAdapter);

                    // The progress bar is hidden only after an adapter has been attached.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                } else {
                    Log.e("MyTag", "[FragmentLatestGIFs] recyclerView is null");
                }

            } catch (IllegalArgumentException e) {

                // Adapter construction failures are reported through the ad manager and logged;
                // the grid keeps whatever adapter it had.
                adManager.reportError("FragmentLatestGIFs", "setAdapter", e.getMessage());
                Log.e("MyTag", "[FragmentLatestGIFs] Failed to create adapter: " + e.getMessage());

            }

        } else {

            adManager.reportError("FragmentLatestGIFs", "setAdapter", "[" + type + "] arrayListGifs is null or empty");
            Log.w("MyTag", "[FragmentLatestGIFs][" + type + "] arrayListGifs is null or empty");

        }

    }

    // Shows or hides the empty state view
    public final void toggleEmptyView(boolean show) {

        // Relies on emptyView and gifRecycler having been set in onCreateView.
        if (show) {

            emptyView.setVisibility(View.VISIBLE);
            gifRecycler.setVisibility(View.GONE);

        } else {

            emptyView.setVisibility(View.GONE);
            gifRecycler.setVisibility(View.VISIBLE);

        }
    }

    // Creates the category grid adapter with click listener
    public final void setupCatAdapter() {

        try {

            // Tag 4 routes category taps back to this fragment.
            CategoryAdapter adapter = new CategoryAdapter(getActivity(), catList, new GifListCallback(this, 4));
            AlphaInAnimationAdapter catAnimAdapter = new AlphaInAnimationAdapter(adapter);
            catAnimAdapter.setFirstOnly(true);
            catAnimAdapter.setDuration(500);
            catAnimAdapter.setInterpolator(new OvershootInterpolator(.9f));

            catRecycler.setAdapter(catAnimAdapter);

        } catch (IllegalArgumentException e) {

            adManager.reportError("FragmentLatestGIFs", "setGifsCatAdapter", e.getMessage());
            Log.e("FragmentLatestGIFs", "Failed to create adapter: " + e.getMessage());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Only the manager for the grid on this tab is rebuilt, because setupLayoutManager reads
        // the new orientation each time; invalidate redraws the view with the new column count.
        if (position == 0) {


            setupLayoutManager(true);
            catRecycler.setLayoutManager(catLayoutManager);
            catRecycler.invalidate();

        } else {

            setupLayoutManager(false);
            gifRecycler.setLayoutManager(gifLayoutManager);
            gifRecycler.invalidate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_latest_gifs, container, false);

        // MainActivity.enabled is cleared whenever this fragment builds its view.
        MainActivity.enabled = false;

        // Without arguments, position keeps its default of 0 and the category grid is shown.
        if (getArguments() != null) {
            position = getArguments().getInt("pos");

        }

        // The ad manager must exist before setupLayoutManager runs, because the GIF branch calls
        // computeCellSize on it.
        adManager = new AdManager(getActivity(), new GifListCallback(this, 0));
        new DatabaseHelper(getActivity());

        gifList = new ArrayList();
        catList = new ArrayList();
        emptyView = rootView.findViewById(R.id.empty_view);
        progressBar = rootView.findViewById(R.id.progressBar);

        boolean isCategory = position == 0;
        // Builds only the manager for this tab; the other manager field stays null.
        setupLayoutManager(isCategory);

        // catRecycler and gifRecycler are both looked up with R.id.recyclerView, so they are the
        // same view.
        catRecycler = rootView.findViewById(R.id.recyclerView);
        catRecycler.setHasFixedSize(true);

        gifRecycler = rootView.findViewById(R.id.recyclerView);
        gifRecycler.setHasFixedSize(true);

        progressBar.setVisibility(View.VISIBLE);
        String url = null;

        // Category requests use the category path alone; the two GIF requests add "day" and "hr"
        // query parameters taken from AppConfig.dayOfWeek and AppConfig.hourOfDay.
        switch (position) {
            case 0:

                type = "CAT";
                url = AppConfig.primaryBaseUrl + AppConfig.gifCatListPath;

                break;

            case 1:

                type = "LATEST";
                url = AppConfig.primaryBaseUrl + AppConfig.latestGifPath + "&day=" + AppConfig.dayOfWeek + "&hr=" + AppConfig.hourOfDay;

                break;

            case 2:

                type = "POPULAR";
                url = AppConfig.primaryBaseUrl + AppConfig.gifMostViewedPath + "&day=" + AppConfig.dayOfWeek + "&hr=" + AppConfig.hourOfDay;

                break;
        }

        if (position == 0) {

            // An empty category cache means a fresh load: the loader's listener is told to start
            // first, then the request runs on a new single-thread executor and reports back
            // through the tag 2 callback.
            if (AppConfig.gifCategoryCache.isEmpty()) {

                loader = new ListLoader(getActivity(), new GifListCallback(this, 2));

                if (url != null) {

                    catRecycler.setLayoutManager(catLayoutManager);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    ((DataLoadListener) loader.listener).onStart();
                    executor.execute(new BackgroundTask(10, loader, url));
                    executor.shutdown();
                }

            } else {
                // With cached categories, the grid is filled directly, with no network request and
                // the progress bar hidden.
                catList = AppConfig.gifCategoryCache;
                progressBar.setVisibility(View.INVISIBLE);
                catRecycler.setLayoutManager(catLayoutManager);
                toggleEmptyView(false);
                setupCatAdapter();
            }

        } else {

            switch(this.type) {

                case "LATEST":

                    // For LATEST, a non-empty AppConfig.searchCache wins; otherwise
                    // AppConfig.homeLatestGifs is taken only if it holds items, and the list
                    // created earlier stays in place if it does not.
                    if (AppConfig.searchCache == null || AppConfig.searchCache.isEmpty()) {

                        if (AppConfig.homeLatestGifs != null && !AppConfig.homeLatestGifs.isEmpty()) {
                            this.gifList = AppConfig.homeLatestGifs;
                        }

                    } else {
                        this.gifList = AppConfig.searchCache;
                    }

                    if (!this.gifList.isEmpty()) {

                        gifRecycler.setLayoutManager(gifLayoutManager);
                        progressBar.setVisibility(View.INVISIBLE);
                        toggleEmptyView(false);
                        setupGifAdapter();
                        return rootView;
                    }

                    break;

                case "POPULAR":

                    // POPULAR follows the same order: AppConfig.gifCache first, then
                    // AppConfig.homeMostViewedGifs only if it is non-empty.
                    if (AppConfig.gifCache == null || AppConfig.gifCache.isEmpty()) {

                        if (AppConfig.homeMostViewedGifs != null && !AppConfig.homeMostViewedGifs.isEmpty()) {
                            this.gifList = AppConfig.homeMostViewedGifs;
                        }

                    } else {
                        this.gifList = AppConfig.gifCache;
                    }

                    if (!this.gifList.isEmpty()) {

                        gifRecycler.setLayoutManager(gifLayoutManager);
                        progressBar.setVisibility(View.INVISIBLE);
                        toggleEmptyView(false);
                        setupGifAdapter();
                        return rootView;
                    }

                    break;

                case "MOSTRATE":

                    if (AppConfig.categoryCache == null || AppConfig.categoryCache.isEmpty()) {

                        if (AppConfig.homeMostRatedGifs != null && !AppConfig.homeMostRatedGifs.isEmpty()) {
                            this.gifList = AppConfig.homeMostRatedGifs;
                        }

                    } else {
                        this.gifList = AppConfig.categoryCache;
                    }

                    if (!this.gifList.isEmpty()) {

                        gifRecycler.setLayoutManager(gifLayoutManager);
                        progressBar.setVisibility(View.INVISIBLE);
                        toggleEmptyView(false);
                        setupGifAdapter();
                        return rootView;
                    }

                    break;

                default:
                    break;
            }

            // No cached list for this type: load it in the background
            GifListCallback callback = new GifListCallback(this, 1);
            // Tag 1 routes loaded GIF results back to this fragment.
            ListLoader imageLoader = new ListLoader(callback);

            if (url != null) {

                gifRecycler.setLayoutManager(gifLayoutManager);

                // onStart is called on the calling thread before the task is queued, so its work
                // happens before any result can arrive.
                callback.onStart();

                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(12, imageLoader, url));
                executor.shutdown();
            }

        }

        return rootView;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Ad cleanup
        if (gifAdapter != null && gifAdapter.adView != null) {
            // The ad view is destroyed along with the fragment's view, and the reference is
            // cleared so later code does not reach the destroyed view.
            gifAdapter.adView.destroy();
            gifAdapter.adView = null;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Tab 0 with a category list rebuilds the category adapter; every other case, including
        // tab 0 with a null catList, rebuilds the GIF adapter when gifList is set.
        if (!(position == 0 && catList != null)) {
            if (gifList != null) {
                setupGifAdapter();
                // The GIF layout is recomputed only when AppConfig.imageSizeChanged or AppConfig.messageSizeChanged
                // is set; otherwise the existing manager is kept.
                if (AppConfig.imageSizeChanged || AppConfig.messageSizeChanged) {
                    setupLayoutManager(false);
                    gifRecycler.setLayoutManager(gifLayoutManager);
                    // getAdapter() returns the animated wrapper just attached, so this forces a
                    // full rebind.
                    if (gifRecycler.getAdapter() != null) {
                        gifRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            }
            return;
        }

        setupCatAdapter();
    }

}
