/*
 * Shows a grid of message items that are either fetched in the background or taken from the shared
 * AppConfig.messageDetailsList. onCreate reads the IS_CATITEM extra. When it is true, it shows the
 * progress bar and queues a BackgroundTask carrying a ListLoader built on a MessageCatItemListener.
 * When it is false, it binds the shared list at once. setMessageAdapter is the single place where
 * a list is bound to the RecyclerView. updateGridLayout only builds a layout manager, so every
 * caller must attach the result itself. Banner ads are requested in onCreate and released in
 * onDestroy.
 */
package com.app.gallery.wallpaper.Activity;

import app.wallpaper.BackgroundTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;

import app.gifs.MessageAdapter;

import app.gallery.tasks.MessageCatItemListener;
import app.gallery.tasks.SingleSpanSizeLookup;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AppConfig;
import app.ads.AdManager;

public class MessageCatItemActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    public View loadingView;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    /**
     * Raw list; in the non-category path it is the very same object as AppConfig.messageDetailsList, so
     * changes to either are seen by both.
     */
    public ArrayList messages;
    public AdManager adManager;
    /**
     * Defaults to true when the extra is absent; it selects fetch-or-reuse, the toolbar title and
     * whether the rate menu item is shown.
     */
    public boolean isCatItem;
    public LinearLayout adContainer;
    public FrameLayout adFrame;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);

        // Created before anything else because setMessageAdapter reports errors through it and the
        // banner code below uses it.
        this.adManager = new AdManager(this, new MessageCatItemListener(this));
        loadingView = findViewById(R.id.icon_progress);
        progressBar = findViewById(R.id.progress_bar);

        Intent intent = getIntent();
        isCatItem = intent.getBooleanExtra("IS_CATITEM", true);
        String title = intent.getStringExtra("TITLE");

        // Setup Toolbar
        toolbar = findViewById(R.id.toolBar);
        if (isCatItem) {
            toolbar.setTitle("Message & Quotes");
        } else {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Must run before the RecyclerView is configured, since layoutManager is still null until
        // this call builds it.
        updateGridLayout();

        recyclerView = findViewById(R.id.rv_category_item);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        if(isCatItem) {
            // The fetched list is the one MessageDetailsActivity pages through.
            messages = AppConfig.messageDetailsList;
            messages.clear();
            // The loader gets its own MessageCatItemListener, separate from the one given to
            // AdManager and the ones given to each adapter.
            ListLoader loader = new ListLoader(new MessageCatItemListener(this));
            String url = AppConfig.primaryBaseUrl + AppConfig.messagePath ;

            progressBar.setVisibility(View.VISIBLE);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            // A fresh single-thread executor is made on every creation, and the fetch runs off the
            // main thread with code 14 and the built URL; the executor ends once it has run.
            executor.execute(new BackgroundTask(14, loader, url));
            executor.shutdown();
        }
        else{
            messages = AppConfig.messageDetailsList;
            setMessageAdapter(messages);
        }

        this.adContainer = findViewById(R.id.ad_container);
        this.adFrame = findViewById(R.id.native_frame);
        // Ads are requested only when both ad views exist in the inflated layout.
        if(adManager != null && adContainer!= null && adFrame != null ) {
            adManager.chooseBannerAd(adContainer, adFrame);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem itemRate = menu.findItem(R.id.action_rate);
        MenuItem itemFav = menu.findItem(R.id.action_favorite);

        // The rate item is hidden for non-category lists, and the favorite item is hidden in every
        // case.
        if (!isCatItem) {
            itemRate.setVisible(false);
        }
        itemFav.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Up goes through the back dispatcher so any registered back callbacks run exactly as for
        // the system back key.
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
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the progress bar first, whatever the outcome, then binds a new MessageAdapter; a null
     * or empty list is reported to AdManager and logged, and the previous adapter stays in place.
     */
    public final void setMessageAdapter(ArrayList mesgArray) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (mesgArray != null && !mesgArray.isEmpty()) {
            try {
                MessageAdapter mesgAdapter = new MessageAdapter(this, false, mesgArray, new MessageCatItemListener(this));
                recyclerView.setAdapter(mesgAdapter);
            } catch (IllegalArgumentException e) {
                adManager.reportError("MessageCatItemActivity", "setAdapterMesg", e.getMessage());
                Log.e("Error:", "MessageCatItemActivity: Failed to create adapter: " + e.getMessage());
            }
        } else {
            adManager.reportError("MessageCatItemActivity", "setAdapterMesg", "arryListmesg is null or empty");
            Log.w("Error:", "MessageCatItemActivity: arryListmesg is null or empty");
        }
    }

    public final void updateGridLayout() {
        boolean largeScreen = AppConfig.largeScreen;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Base columns come from AppConfig.messageColumns, plus one on a large screen and one more
        // in landscape; for example, messageColumns 2 on a large screen in landscape gives 4 columns, and
        // on a smaller screen in portrait it gives 2.
        int columnCount = largeScreen ? AppConfig.messageColumns + 1 : AppConfig.messageColumns;
        if (isLandscape) {
            columnCount++;
        }
        layoutManager = new GridLayoutManager(MessageCatItemActivity.this, columnCount);
        layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume once messages are there rebinds a new adapter; before the fetch has
        // delivered, nothing changes. The grid is rebuilt and the data refreshed only when
        // AppConfig.messageSizeChanged is set.
        if (messages != null && !messages.isEmpty()) {
            setMessageAdapter(messages);
            if (AppConfig.messageSizeChanged) {
                updateGridLayout();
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
        updateGridLayout();
        // The new manager has to be attached explicitly; rebuilding it alone changes nothing on
        // screen.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner and native ad views that onCreate may have filled; each view is
        // null-checked because the layout may not contain it.
        if (adManager != null) {
            if (adContainer != null) {
                adManager.clearBanner(adContainer);
            }
            if (adFrame != null) {
                adManager.clearNativeAd(adFrame);
            }
        }
    }
}
