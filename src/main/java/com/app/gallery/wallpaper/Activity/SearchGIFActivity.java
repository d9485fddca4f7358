/*
 * Shows GIF results in a grid, either fetched from a search URL or taken from the shared
 * AppConfig.gifDetailsList. onCreate wraps the context for language and makes the window full
 * screen. It then sets up the toolbar, a banner on non-tablet layouts and the grid. When
 * IS_CATITEM is true and the network is up, it queues a BackgroundTask with a ListLoader loader; when
 * the network is down, it finishes. When the extra is false, it binds the shared list directly.
 * setGifAdapter wraps a GifGridAdapter in an animated adapter. openGifDetails refills the shared
 * queue from the current results before opening GIFsDetailsActivity.
 */
package com.app.gallery.wallpaper.Activity;

import app.wallpaper.BackgroundTask;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;

import app.gifs.GifGridAdapter;

import app.measurement.DialogHelper;

import app.gallery.tasks.SearchGifListener;
import app.gallery.tasks.GifHeaderSpanSizeLookup;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import callback.DataLoadListener;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import app.ads.AppConfig;
import app.ads.AdManager;

public class SearchGIFActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ArrayList gifList;
    public GifGridAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public boolean fromCategory;
    public AdManager adManager;
    public View loadingView;
    public int pageIndex = 0;
    public String categoryName, keyword;
    public ListLoader gifLoader;
    public LinearLayout adContainer;
    public FrameLayout adFrame;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches the superclass, so resources for this
        // activity resolve through ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);

        // The AdManager listener is built with 0 and the loader's listener with 1; both wrap this
        // same activity.
        this.adManager = new AdManager(this, new SearchGifListener(this, 0));
        AdManager.makeFullscreen(getWindow());
        adManager.applyLayoutDirection(getWindow());

        // Setup Toolbar
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(AppConfig.searchTerm);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // On tablet layouts no banner is requested and both ad fields stay null, so onDestroy has
        // nothing to clear.
        if (!AppConfig.tabletLayout) {
            this.adContainer = findViewById(R.id.ad_container);
            this.adFrame = findViewById(R.id.native_frame);
            if(adManager != null && adContainer!= null && adFrame != null ) {
                adManager.chooseBannerAd(adContainer, adFrame);
            }
        }

        loadingView = findViewById(R.id.icon_progress);
        TextView textView = findViewById(R.id.text_progress);
        progressBar = findViewById(R.id.progress_bar);

        gifList = new ArrayList<>();
        // Must come after AdManager is created, because setupGridLayout calls computeCellSize on
        // it.
        setupGridLayout();
        recyclerView = findViewById(R.id.rv_category_item);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        fromCategory = intent.getBooleanExtra("IS_CATITEM", true);

       if (fromCategory) {
            if(adManager.isNetworkAvailable()) {
                gifLoader = new ListLoader(new SearchGifListener(this, 1));
                // The term and the category are percent-encoded, so "funny cat" becomes
                // "funny%20cat" and characters such as & or # stay part of the value.
                String url = AppConfig.primaryBaseUrl + AppConfig.gifSearchPath
                        + Uri.encode(AppConfig.searchTerm)
                        + "&gcat_id=" + Uri.encode(AppConfig.selectedTitle);
                ((DataLoadListener) gifLoader.listener).onStart();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(12, gifLoader, url));
                executor.shutdown();
            }else{
                // With no network the activity closes immediately and nothing is loaded.
                finish();
            }
        }else{
            // Shares the list object with AppConfig.gifDetailsList rather than copying it.
            gifList = AppConfig.gifDetailsList;
            setGifAdapter(gifList);
        }
    }

    public final void setupGridLayout() {
        boolean largeScreen = AppConfig.largeScreen;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Base columns come from AppConfig.imageColumns, plus one on a large screen and one more in
        // landscape; for example, 3 on a large screen in landscape gives 5 columns.
        int columnCount = largeScreen ? AppConfig.imageColumns + 1 : AppConfig.imageColumns;
        if (isLandscape) {
            columnCount++;
        }
        // Ad sizes are computed from the final column count before the layout manager is built.
        adManager.computeCellSize(columnCount);
        layoutManager = new GridLayoutManager(this, columnCount);
        // The custom span lookup is used only on tablet layouts; otherwise every cell takes one
        // span.
        if (AppConfig.tabletLayout) {
            layoutManager.setSpanSizeLookup(new GifHeaderSpanSizeLookup());
        }
    }

    /**
     * Builds a new GifGridAdapter with a DialogHelper over the same list and wraps it for entry
     * animation.
     */
    public final void setGifAdapter(ArrayList arrayListGIF) {
        Log.d("MyTag","[" + this.getClass().getSimpleName() + "][" + fromCategory + "] Run setAdapter");
        // A null or empty list is only logged, unlike the message screen, which also reports it,
        // and the progress bar is left as it was.
        if (arrayListGIF != null && !arrayListGIF.isEmpty()) {
            try {
                adapter = new GifGridAdapter(this, arrayListGIF, new DialogHelper(4, this, arrayListGIF));
                AnimationAdapter animatedAdapter = new AlphaInAnimationAdapter(adapter);
                animatedAdapter.setFirstOnly(true);
                animatedAdapter.setDuration(500);
                // Items animate in over 500 ms with a mild overshoot of 0.9.
                animatedAdapter.setInterpolator(new OvershootInterpolator(0.9F));
                if(recyclerView != null) {
                    recyclerView.setAdapter(animatedAdapter);
                    // The progress bar is hidden only after an adapter is actually attached.
                    if(progressBar!=null) {progressBar.setVisibility(View.GONE);}
                    Log.d("MyTag","[" + this.getClass().getSimpleName() + "] Set Adapter OK");
                }else{
                    Log.e("MyTag","[" + this.getClass().getSimpleName() + "] recyclerView is null");
                }

            } catch (IllegalArgumentException e) {
                adManager.reportError("SearchGIFActivity", "setAdapter", e.getMessage());
                Log.e("MyTag", "Error:[" + this.getClass().getSimpleName() + "] : Failed to create adapter: " + e.getMessage());
            }
        } else {
            Log.w("MyTag","[" + this.getClass().getSimpleName() + "] ["
                    + AppConfig.selectedTitle + ":" + AppConfig.searchTerm + "] arrayListGIF is null or empty");

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem itemRate = menu.findItem(R.id.action_rate);
        // The rate item is hidden for non-category lists, while the favorite item stays visible
        // and is handled below.
        if(!fromCategory) {
            itemRate.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        if (id == R.id.action_share) {
            this.adManager.openScreen("shareapp");
            return true;
        }
        if (id == R.id.action_rate) {
            this.adManager.openScreen("rateapp");
            return true;
        }
        if (id == R.id.action_settings) {
            this.adManager.openScreen("setting");
            return true;
        }
        if (id == R.id.action_favorite) {
            this.adManager.openScreen("favorite");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume builds and binds a new adapter, replacing the adapter field. When
        // AppConfig.imageSizeChanged is set, the grid is rebuilt as well.
        if (gifList != null) {
            setGifAdapter(gifList);
            if(AppConfig.imageSizeChanged){
                setupGridLayout();
                recyclerView.setLayoutManager(layoutManager);
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Update the layout manager with new span count
        setupGridLayout();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the native ad view held by the current adapter and drops the reference to it.
        if (adapter != null) {
            if (adapter.adView != null) {
                adapter.adView.destroy();
                adapter.adView = null;
            }
        }

        if(adManager != null ) {
            if (adContainer != null) {
                adManager.clearBanner(adContainer);
            }
            if (adFrame != null) {
                adManager.clearNativeAd(adFrame);
            }
        }
    }

    /**
     * Passes the tapped position as the "pos" extra. For category results the shared queue is
     * cleared and refilled with gifs before launch; otherwise it is left unchanged.
     */
    public static void openGifDetails(SearchGIFActivity activity, int pos, ArrayList gifs){
        Intent intent = new Intent(activity, GIFsDetailsActivity.class);
        intent.putExtra("pos", pos);
        if(activity.fromCategory) {
            ArrayList detailsList = AppConfig.gifDetailsList;
            detailsList.clear();
            detailsList.addAll(gifs);
        }
        activity.startActivity(intent);
    }
}
