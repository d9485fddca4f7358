/*
 * Shows search results for AppConfig.searchTerm as a grid of wallpapers that fade in, with a
 * banner on devices that are not tablets. onCreate builds the grid through configureGrid. When the
 * network is up, it hands a percent-encoded search URL to a ListLoader that has a
 * SearchWallListener as its callback. Offline, it calls setupAdapter at once, which on the
 * still-empty list only hides the progress bar and reports the error. startDetails copies the
 * current items into the shared AppConfig.wallpaperDetailsList before opening the details screen.
 * Rotation rebuilds the grid, and onDestroy releases the adapter's ad view and the banner views.
 */
package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;
import com.safedk.android.utils.Logger;

import app.gifs.FavoritesAdapter;

import app.gallery.tasks.SearchWallListener;
import app.gallery.tasks.HeaderSpanSizeLookup;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import app.ads.AppConfig;
import app.ads.AdManager;

public class SearchWallActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public FavoritesAdapter adapter;

    /**
     * Result list for the grid; onCreate starts it empty, and both setupAdapter and startDetails
     * read it, so it must hold results before either does anything useful.
     */
    public ArrayList items;
    public ProgressBar progressBar;


    public LinearLayout bannerContainer;
    public FrameLayout bannerFrame;
    public View emptyView;
    public ListLoader apiLoader;
    public AdManager adHelper;

    public String label;
    public String query;

    public GridLayoutManager gridLayoutManager;
    public int spanCount = 0;

    // Opens the details screen for the given position, sharing the current result list.
    public static void startDetails(SearchWallActivity activity, int position) {
        // The details screen reads its list from the shared AppConfig.wallpaperDetailsList, so only the
        // position travels in the intent.
        Intent intent = new Intent(activity, WallPaperDetailsActivity.class);
        // The position is an index into the list copied below, so it only matches when taken
        // against items as they are at this call.
        intent.putExtra("pos", position);
        ArrayList detailList = AppConfig.wallpaperDetailsList;
        // Clearing before addAll leaves the shared list with exactly this screen's results, not
        // rows left behind by an earlier screen.
        detailList.clear();
        detailList.addAll(activity.items);
        safedkStartActivity(activity, intent);
    }

    public void configureGrid() {


        boolean largeScreen = AppConfig.largeScreen;


        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Span count starts from AppConfig.imageColumns and grows by one when largeScreen is set,
        // which SplashActivity sets for large screens; e.g. 2 image columns give 3 columns on such a
        // screen.
        int baseSpanCount = largeScreen ? AppConfig.imageColumns + 1 : AppConfig.imageColumns;
        // Landscape adds one more column; for example, 2 image columns on a large screen give 3 in
        // portrait and 4 in landscape.
        int spanCount = isLandscape ? baseSpanCount + 1 : baseSpanCount;


        // adHelper is given the final column count, including the landscape column, before the
        // layout manager is built with the same count.
        adHelper.computeCellSize(spanCount);


        gridLayoutManager = new GridLayoutManager(this, spanCount);
        // On phones no lookup is set, so GridLayoutManager's default gives every item one column.
        if (AppConfig.isTablet) {
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup());
        }
    }

    public void setupAdapter() {
        // The progress bar is hidden before the empty check, so even a failed or empty load stops
        // the spinner.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // With no results, the error is reported and logged and no adapter is set, so the grid
        // keeps whatever adapter it already had, none on first load.
        if (items == null || items.isEmpty()) {
            adHelper.reportError("SearchWallActivity", "setAdapter", "arrayList is null or empty");
            Log.w("Error:", "SearchWallActivity: arrayList is null or empty");
            return;
        }

        try {

            adapter = new FavoritesAdapter(this, items, new SearchWallListener(this, 2));


            AnimationAdapter wrappedAdapter = new AlphaInAnimationAdapter(adapter);
            // With these settings, each item fades in only the first time it is bound, over 500
            // ms, with a slight overshoot; scrolling back does not replay the animation.
            wrappedAdapter.setFirstOnly(true);
            wrappedAdapter.setDuration(500);
            wrappedAdapter.setInterpolator(new OvershootInterpolator(.9f));


            if (recyclerView != null) {
                recyclerView.setAdapter(wrappedAdapter);
            } else {
                Log.e("Error:", "SearchWallActivity: recyclerView is null");
            }

        } catch (IllegalArgumentException e) {
            adHelper.reportError("SearchWallActivity", "setAdapter", e.getMessage());
            Log.e("Error:", "SearchWallActivity: Failed to create adapter: " + e.getMessage());
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes views inflated by this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // configureGrid makes a new GridLayoutManager, and the recycler must be given it, because
        // the old manager keeps the old column count.
        configureGrid();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.invalidate();
    }

    @SuppressLint({"MissingInflatedId", "NonConstantResourceId", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);

        // adHelper is built first because the window setup, the banner, configureGrid and the
        // network check all use it.
        adHelper = new AdManager(this, new SearchWallListener(this, 0));
        AdManager.makeFullscreen(getWindow());


        adHelper.applyLayoutDirection(getWindow());

        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(AppConfig.searchTerm);


        setSupportActionBar(toolbar);

        // The action bar exists here because the toolbar was installed just above, and the up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // On tablets the banner fields stay null, which is why onDestroy checks each one before
        // clearing it.
        if (!AppConfig.isTablet) {
            bannerContainer = findViewById(R.id.adsContainer);
            bannerFrame = findViewById(R.id.banner_container);
            if (adHelper != null && bannerContainer != null && bannerFrame != null) {
                adHelper.chooseBannerAd(bannerContainer, bannerFrame);
            }
        }


        emptyView = findViewById(R.id.empty_view);

        // Items starts empty, so onResume before results arrive leaves the screen as it is instead
        // of crashing.
        items = new ArrayList();


        progressBar = findViewById(R.id.progress);

        // configureGrid calls adHelper.computeCellSize, so it has to run after adHelper is
        // created.
        configureGrid();
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);

        // The layout manager built by configureGrid above; a configuration change builds a new
        // one.
        recyclerView.setLayoutManager(gridLayoutManager);


        // Offline, setupAdapter sees the empty list, reports it and hides the progress bar, so the
        // screen stays empty with no retry.
        if (adHelper.isNetworkAvailable()) {
            apiLoader = new ListLoader(new SearchWallListener(this, 1));
            // The search term is percent-encoded, so spaces become %20 and characters such as & or
            // # stay part of the term.
            String url = AppConfig.primaryBaseUrl + AppConfig.searchPath + Uri.encode(AppConfig.searchTerm);
            apiLoader.loadHdWallpapers(url);
        } else {
            setupAdapter();
            progressBar.setVisibility(View.GONE);
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Items is always set in onCreate; once results are in, this refreshes the adapter on every
        // resume.
        if (items != null && !items.isEmpty()) {
            setupAdapter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fb_menu_inside, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's ad view is destroyed and the reference dropped, so it is not kept past the
        // activity.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
        if (adHelper != null) {
            if (bannerContainer != null) {
                adHelper.clearBanner(bannerContainer);
            }
            if (bannerFrame != null) {
                adHelper.clearNativeAd(bannerFrame);
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each menu entry maps to a screen key passed to adHelper.openScreen: favorite, shareapp
        // or rateapp.
        if (id == R.id.action_fav) {
            adHelper.openScreen("favorite");
            return true;
        } else if (id == R.id.action_share) {
            adHelper.openScreen("shareapp");
            return true;
        } else if (id == R.id.action_rate) {
            adHelper.openScreen("rateapp");
            return true;
        } else if (id == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so any registered back callbacks run
            // just as for the system back action.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Logs the call through SafeDK before starting the activity.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
