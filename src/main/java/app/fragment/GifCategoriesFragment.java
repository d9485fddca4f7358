/*
 * Lists GIF categories in a one- or two-column grid. On the first visit the list is fetched on a
 * background thread from the configured URL, and CategoryListener fills the fragment and
 * AppConfig.gifCategoryCache when it arrives. Later visits reuse the cached list without a fetch.
 * Item clicks pass through the ad helper before CategoryListener opens a search for the category,
 * and the search box and the menu items also open screens through that helper.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gifs.CategoryAdapter;
import app.wallpaper.BackgroundTask;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GifCategoriesFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Empty until loaded; after a successful fetch or a cache hit it is the same list object as
     * AppConfig.gifCategoryCache.
     */
    public ArrayList categories;
    public View emptyView;
    public AdManager adsHelper;
    public ProgressBar progressBar;
    public GifCategorySearchListener queryListener;

    /**
     * The listener built here is attached to the search box of the options menu.
     */
    public GifCategoriesFragment() { queryListener = new GifCategorySearchListener(this); }

    public final void showEmptyState(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no categories it only reports and logs, and the current adapter stays in place.
     */
    public final void setupAdapter() {
        if (categories == null || categories.isEmpty()) {
            adsHelper.reportError("FragmentGIFCategories", "setGifsCatAdapter", "arrayGifsCat is null or empty");
            Log.w("Error:", "FragmentGIFCategories: arrayGifsCat is null or empty");
            return;
        }
        try {
            // The mode passed here changes only onStart; item clicks behave the same in every
            // mode.
            CategoryAdapter adapter = new CategoryAdapter(getActivity(), categories, new CategoryListener(this, 2));

            AnimationAdapter animatedAdapter = new AlphaInAnimationAdapter(adapter);
            animatedAdapter.setFirstOnly(true);
            animatedAdapter.setDuration(500);
            animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
            if (recyclerView != null) {
                recyclerView.setAdapter(animatedAdapter);
            } else {
                Log.e("Error:", "FragmentGIFCategories: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            adsHelper.reportError("FragmentGIFCategories", "setGifsCatAdapter", e.getMessage());
            Log.e("Error:", "FragmentFavWall: Failed to create adapter: " + e.getMessage());
        }
    }

    @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = adsHelper.getActivityContext();
        // A null context from the ad helper counts as portrait, giving one column.
        boolean isLand = context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLand) {
            // Two columns in landscape and one in portrait; the adapter stays attached when the
            // layout manager is swapped.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_gif_categories, menu);
        // Both menus are inflated into the same menu, and the search item is looked up after both.
        inflater.inflate(R.menu.menu_search, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(queryListener);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The favorites layout is reused for its emptyView, progressBar and recyclerView ids.
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        MainActivity.enabled = !AppConfig.initialized;
        emptyView = rootView.findViewById(R.id.emptyView);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The ad helper is given this mode 0 listener, so its onAdFinished handles the "cats"
        // result that item clicks start.
        adsHelper = new AdManager(getActivity(), new CategoryListener(this, 0));
        categories = new ArrayList<>();

        // One column is set here in either orientation; two columns come only from a later
        // configuration change.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        // A fetch runs only while the shared cache is empty; a successful load fills it with this
        // fragment's list.
        if (AppConfig.gifCategoryCache.isEmpty()) {
            CategoryListener listener = new CategoryListener(this, 1);
            String url = AppConfig.primaryBaseUrl + AppConfig.gifCatListPath;
            ListLoader loader = new ListLoader(getActivity(), listener);
            // onStart is called directly so the progress bar shows before the task is queued.
            listener.onStart();

            ExecutorService executor = Executors.newSingleThreadExecutor();
            // A new single-thread executor is created for each fetch and shut down once it is queued.
            executor.execute(new BackgroundTask(10, loader, url));
            executor.shutdown();
        } else {
            // The cached list object itself becomes categories, and no copy is made.
            categories = AppConfig.gifCategoryCache;
            progressBar.setVisibility(View.INVISIBLE);
            showEmptyState(false);
            setupAdapter();
        }

        // Without this call, onCreateOptionsMenu would not run and the search listener would never
        // be attached.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_share) {
            adsHelper.openScreen("shareapp");
            return true;
        } else if (itemId == R.id.nav_rateus) {
            adsHelper.openScreen("rateapp");
            return true;
        } else if (itemId == R.id.nav_myfav) {
            adsHelper.openScreen("favorite");
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
