package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.R;

import sync.CategorySyncTask;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;

import app.wallpaper.ui.BackPressedHandler;
import app.wallpaper.ui.ImageLoadListener;

import app.gifs.GifAdapter;
import app.gifs.MessageAdapter;
import app.gifs.Wallpaper4KAdapter;

import app.measurement.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import model.GifItem;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import app.ads.AppConfig;
import app.ads.AdManager;

import app.versions.DelegatingHandler;

import app.player.MediaHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Home screen built from rows of GIF, message and wallpaper lists read from AppConfig. Each row is
 * a title, a "more" button and a horizontal list. A row is hidden when its list is null or empty,
 * or when the caller passes hideItem. Every row button routes through onClick to an interstitial
 * attempt keyed by a section name.
 */
public class Activity_TopMain extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index of the item whose image is loaded into the home GIF pin. The list is checked non-empty
     * before this index is read.
     */
    public static final int DEFAULT_INDEX = 0;

    private static final String TAG = "Error:";

    /** Read by DelegatingHandler when it opens a row's details; nothing sets it. */
    public static int mode;

    public AdManager adManager;
    public LinearLayout adLayoutOne, adLayoutTwo, adLayoutThree;
    public FrameLayout adFrameOne, adFrameTwo, adFrameThree;
    public Button galleryButton, mesgButton, fourKButton, fourKWallButton, photoButton,
            liveButton;
    public Button latestButton, popularButton, mostRateButton,
            mesgOneButton, mesgFestButton, mesgHrecButton, mesgGmButton, mesgGnButton,
            recGmButton, recGnButton;
    public ImageView homeGifImage, homeGifButton;
    public LinearLayout homeGifLayout;
    public TextView latestTitle, popularTitle, mostRateTitle, mesgTitleOne, mesgTitleTwo, mesgTitleThree,
            mesgTitleFour, mesgTitleFive, recGmTitle, recGnTitle, photoTitle, liveTitle;
    public RecyclerView latestRecycler, popularRecycler, mostRateRecycler, recRecyclerGm, recRecyclerGn,
            mesgRecyclerOne, mesgRecyclerTwo, mesgRecyclerThree, mesgRecyclerFour, mesgRecyclerFive,
            photoRecycler, liveRecycler;
    /**
     * Only these two groups are refreshed in onResume; the photo and live wallpaper rows are not
     * in either list.
     */
    public List gifRecyclers, mesgRecyclers;
    /**
     * Set near the end of onCreate, after all listeners are attached. The geminiPin click is
     * ignored until then.
     */
    public boolean initialized = false;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();

        // Both flags are read once per click, so every branch sees the same snapshot even if
        // AppConfig changes during the call.
        boolean categoryAdsEnabled = AppConfig.categoryAdsEnabled;
        boolean itemAdsEnabled = AppConfig.itemAdsEnabled;

        switch (id) {
            case R.id.mGallery:
                adManager.tryShowInterstitial(0, "gallery", true, true, categoryAdsEnabled);
                break;
            // m4Kwalls and m4Klive both pass 1 as the first argument under the "4kwall" key.
            // mPhoto and m4K pass 0 under the same key.
            case R.id.m4Kwalls:
                adManager.tryShowInterstitial(1, "4kwall", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg:
                adManager.tryShowInterstitial(0, "mesg", true, true, categoryAdsEnabled);
                break;
            case R.id.mLatest:
                adManager.tryShowInterstitial(0, "mLatest", true, false, itemAdsEnabled);
                break;
            case R.id.mPopular:
                adManager.tryShowInterstitial(0, "mPopular", true, false, itemAdsEnabled);
                break;
            case R.id.mMostRate:
                adManager.tryShowInterstitial(0, "mRates", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg1:
                adManager.tryShowInterstitial(0, "mMesg", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg2:
                adManager.tryShowInterstitial(0, "mMesgFest", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg3:
                adManager.tryShowInterstitial(0, "mMesgHrec", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg4:
                adManager.tryShowInterstitial(0, "mMesgGM", true, false, itemAdsEnabled);
                break;
            case R.id.mMesg5:
                adManager.tryShowInterstitial(0, "mMesgGN", true, false, itemAdsEnabled);
                break;
            case R.id.mRecGM:
                adManager.tryShowInterstitial(0, "mRecGM", true, false, itemAdsEnabled);
                break;
            case R.id.mRecGN:
                adManager.tryShowInterstitial(0, "mRecGN", true, false, itemAdsEnabled);
                break;
            case R.id.geminiPin:
                if (initialized) { // Check initialization
                    // The last argument is a fixed false here, where the other branches pass a
                    // loaded flag.
                    adManager.tryShowInterstitial(0, "today", true, true, false);
                }
                break;
            case R.id.m4Klive:
                adManager.tryShowInterstitial(1, "4kwall", true, false, itemAdsEnabled);
                break;
            case R.id.mPhoto:
                adManager.tryShowInterstitial(0, "4kwall", true, false, itemAdsEnabled);
                break;
            case R.id.m4K:
                adManager.tryShowInterstitial(0, "4kwall", true, true, categoryAdsEnabled);
                break;
            default:
                break;
        }
    }

    /**
     * Initialize the resources of Activity_TopMain.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data
     *                           it most recently supplied in onSaveInstanceState(Bundle)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_main);
        // Turned back on here and in onResume; the open* helpers turn it off before leaving this
        // screen.
        AppConfig.onDashboard = true;

        // Set the Action Bar title
        Toolbar appToolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(appToolbar);
        // Throws if the theme gives no action bar, so the title cannot be skipped silently.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.gallery_title);

        // Initialize AdManager
        adManager = new AdManager(this, new DelegatingHandler(this, 27));

        // Find ad layout LinearLayouts
        adLayoutOne = findViewById(R.id.ad_layout_container_one);
        adLayoutThree = findViewById(R.id.ad_layout_container_three);
        adLayoutTwo = findViewById(R.id.ad_layout_container_two);

        // Find ad FrameLayouts within LinearLayouts
        adFrameOne = findViewById(R.id.ad_frame_container_one);
        adFrameTwo = findViewById(R.id.ad_frame_container_two);
        adFrameThree = findViewById(R.id.ad_frame_container_three);

        // Apply a banner ad to the first ad container
        adManager.chooseBannerAd(adLayoutOne, adFrameOne);

        // Apply a medium rectangle banner ad to the second ad container
        adManager.showAdaptiveBanner(adLayoutTwo, adFrameTwo, AdSize.MEDIUM_RECTANGLE);

        // Apply a medium rectangle banner ad to the third ad container
        adManager.showAdaptiveBanner(adLayoutThree, adFrameThree, AdSize.MEDIUM_RECTANGLE);

        // Initialize buttons
        galleryButton = findViewById(R.id.mGallery);
        mesgButton = findViewById(R.id.mMesg);
        fourKButton = findViewById(R.id.m4K);
        fourKWallButton = findViewById(R.id.m4Kwalls);

        // Apply button onClick listener
        galleryButton.setOnClickListener(this);
        mesgButton.setOnClickListener(this);
        fourKButton.setOnClickListener(this);
        fourKWallButton.setOnClickListener(this);

        // Create shared RecycledViewPools
        RecyclerView.RecycledViewPool gifRecycledPool = new RecyclerView.RecycledViewPool();
        RecyclerView.RecycledViewPool mesgRecycledPool = new RecyclerView.RecycledViewPool();
        RecyclerView.RecycledViewPool wallRecycledPool = new RecyclerView.RecycledViewPool();

        // Compute ad sizes for AdManager
        adManager.computeCellSize(AppConfig.imageColumns);

        // Find the views
        homeGifImage = findViewById(R.id.showGIFImage);
        homeGifLayout = findViewById(R.id.showTodayGIF);

        // Initially hide imageView and layout until images are ready
        homeGifImage.setVisibility(View.GONE);
        homeGifLayout.setVisibility(View.GONE);

        // Apply button onClick listener
        homeGifButton = findViewById(R.id.geminiPin);
        homeGifButton.setOnClickListener(this);

        // Get rec_gm GIF recyclerview
        recGmTitle = findViewById(R.id.mRecGMTitle);
        recRecyclerGm = findViewById(R.id.mRecGMItems);
        recRecyclerGm.setRecycledViewPool(gifRecycledPool); // Share pool
        // setHasFixedSize is valid only while a row's size does not depend on its adapter
        // contents.
        recRecyclerGm.setHasFixedSize(true);
        recRecyclerGm.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get rec_gn GIF recyclerview
        recGnTitle = findViewById(R.id.mRecGNTitle);
        recRecyclerGn = findViewById(R.id.mRecGNItems);
        recRecyclerGn.setRecycledViewPool(gifRecycledPool); // Share pool
        recRecyclerGn.setHasFixedSize(true);
        recRecyclerGn.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get latest GIF recyclerviews
        latestTitle = findViewById(R.id.mLatestTitle);
        latestRecycler = findViewById(R.id.mLatestItems);
        latestRecycler.setRecycledViewPool(gifRecycledPool); // Share pool
        latestRecycler.setHasFixedSize(true);
        latestRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get popular GIF recycler views
        popularTitle = findViewById(R.id.mPopularTitle);
        popularRecycler = findViewById(R.id.mPopularItems);
        popularRecycler.setRecycledViewPool(gifRecycledPool); // Share pool
        popularRecycler.setHasFixedSize(true);
        popularRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get mostRate GIF recycler views
        mostRateTitle = findViewById(R.id.mMostRateTitle);
        mostRateRecycler = findViewById(R.id.mMostRateItems);
        mostRateRecycler.setRecycledViewPool(gifRecycledPool); // Share pool
        mostRateRecycler.setHasFixedSize(true);
        mostRateRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get mesg recycler views
        mesgTitleOne = findViewById(R.id.mMesgTitle1);
        mesgRecyclerOne = findViewById(R.id.mMesgItems1);
        mesgRecyclerOne.setRecycledViewPool(mesgRecycledPool); // Share pool
        mesgRecyclerOne.setHasFixedSize(true);
        mesgRecyclerOne.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        mesgTitleTwo = findViewById(R.id.mMesgTitle2);
        mesgRecyclerTwo = findViewById(R.id.mMesgItems2);
        mesgRecyclerTwo.setRecycledViewPool(mesgRecycledPool); // Share pool
        mesgRecyclerTwo.setHasFixedSize(true);
        mesgRecyclerTwo.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        mesgTitleThree = findViewById(R.id.mMesgTitle3);
        mesgRecyclerThree = findViewById(R.id.mMesgItems3);
        mesgRecyclerThree.setRecycledViewPool(mesgRecycledPool); // Share pool
        mesgRecyclerThree.setHasFixedSize(true);
        mesgRecyclerThree.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        mesgTitleFour = findViewById(R.id.mMesgTitle4);
        mesgRecyclerFour = findViewById(R.id.mMesgItems4);
        mesgRecyclerFour.setRecycledViewPool(mesgRecycledPool); // Share pool
        mesgRecyclerFour.setHasFixedSize(true);
        mesgRecyclerFour.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        mesgTitleFive = findViewById(R.id.mMesgTitle5);
        mesgRecyclerFive = findViewById(R.id.mMesgItems5);
        mesgRecyclerFive.setRecycledViewPool(mesgRecycledPool); // Share pool
        mesgRecyclerFive.setHasFixedSize(true);
        mesgRecyclerFive.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Get 4Kwall recyclerviews
        photoTitle = findViewById(R.id.tPhotoTitle);
        photoRecycler = findViewById(R.id.tPhotoItems);
        photoRecycler.setRecycledViewPool(wallRecycledPool); // Share pool
        photoRecycler.setHasFixedSize(true);
        photoRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        liveTitle = findViewById(R.id.m4KliveTitle);
        liveRecycler = findViewById(R.id.m4KliveItems);
        liveRecycler.setRecycledViewPool(wallRecycledPool); // Share pool
        liveRecycler.setHasFixedSize(true);
        liveRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // Compact lists using Arrays.asList
        gifRecyclers = Arrays.asList(latestRecycler, popularRecycler, mostRateRecycler, recRecyclerGm, recRecyclerGn);
        mesgRecyclers = Arrays.asList(mesgRecyclerOne, mesgRecyclerTwo, mesgRecyclerThree, mesgRecyclerFour, mesgRecyclerFive);

        // Apply button onClick listeners
        recGmButton = findViewById(R.id.mRecGM);
        recGnButton = findViewById(R.id.mRecGN);
        recGmButton.setOnClickListener(this);
        recGnButton.setOnClickListener(this);

        // Apply button onClick listeners
        latestButton = findViewById(R.id.mLatest);
        popularButton = findViewById(R.id.mPopular);
        mostRateButton = findViewById(R.id.mMostRate);
        latestButton.setOnClickListener(this);
        popularButton.setOnClickListener(this);
        mostRateButton.setOnClickListener(this);

        // Apply button onClick listeners
        mesgOneButton = findViewById(R.id.mMesg1);
        mesgFestButton = findViewById(R.id.mMesg2);
        mesgHrecButton = findViewById(R.id.mMesg3);
        mesgGmButton = findViewById(R.id.mMesg4);
        mesgGnButton = findViewById(R.id.mMesg5);
        mesgOneButton.setOnClickListener(this);
        mesgFestButton.setOnClickListener(this);
        mesgHrecButton.setOnClickListener(this);
        mesgGmButton.setOnClickListener(this);
        mesgGnButton.setOnClickListener(this);

        // Apply button onClick listeners
        photoButton = findViewById(R.id.mPhoto);
        liveButton = findViewById(R.id.m4Klive);
        photoButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);

        // Update flag
        initialized = true;

        // Show home GIF images
        ArrayList<GifItem> todayList = null;
        // Retrieve GifItems
        if (AppConfig.homeTodayGifs != null && !AppConfig.homeTodayGifs.isEmpty()) {
            todayList = AppConfig.homeTodayGifs;
        } else if (AppConfig.homeLatestGifs != null && !AppConfig.homeLatestGifs.isEmpty()) {
            todayList = AppConfig.homeLatestGifs;
        }
        // Show home GIF images
        if (todayList != null) {
            AppConfig.homeTodayGifs = todayList;
            homeGifButton.setClickable(true);
            homeGifLayout.setVisibility(View.VISIBLE);
            homeGifImage.setVisibility(View.VISIBLE);
            // Cannot be true here, since both sources were checked non-empty before being chosen.
            if (todayList.isEmpty()) {
                adManager.reportError("Activity_TopMain",
                        "setAdapterTodayGIF",
                        "arryList_today is null or empty"
                );
                Log.w(TAG, "Activity_TopMain: arryList_today is null or empty");
            } else {
                // Disabled before the load starts; ImageLoadListener receives this activity along
                // with the load result.
                homeGifButton.setEnabled(false);
                try {
                    // Encode spaces in the URL
                    String loadURL = todayList.get(DEFAULT_INDEX).imageUrl.replace(" ", "%20");
                    Uri fixedImageUrl = Uri.parse(loadURL);
                    Glide.with(homeGifButton.getContext())
                            .asGif()
                            .load(fixedImageUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(new ImageLoadListener(this, 1))
                            .into(homeGifButton);
                } catch (IllegalArgumentException e) {
                    adManager.reportError("Activity_TopMain",
                            "setAdapterTodayGIF",
                            e.getMessage()
                    );
                    Log.e(TAG, "Activity_TopMain: Failed to create adapter: " + e.getMessage());
                }
            }
        } else {
            // Disable the ImageView if no GIFs are available
            homeGifButton.setClickable(false);
            homeGifButton.setImageResource(R.drawable.default_gif_image);
            // Report a warning if no GIFs are available
            adManager.reportError("Activity_TopMain",
                    "showHomeGIFImages",
                    "No GIFs available for today"
            );
        }

        // Populate the recycler
        setupGifRecycler(false, latestTitle, latestButton, latestRecycler, AppConfig.homeLatestGifs, "latest"); // List the latest items
        setupGifRecycler(false, popularTitle, popularButton, popularRecycler, AppConfig.homeMostViewedGifs, "popular"); // List the Most popular items
        setupGifRecycler(true, mostRateTitle, mostRateButton, mostRateRecycler, AppConfig.homeMostRatedGifs, "mostrate"); // List the mostRates items
        setupGifRecycler(true, recGmTitle, recGmButton, recRecyclerGm, AppConfig.homeGoodMorningGifs, "rec_gm");
        setupGifRecycler(true, recGnTitle, recGnButton, recRecyclerGn, AppConfig.homeGoodNightGifs, "rec_gn");

        // Populate the recycler
        setupWallRecycler(true, photoTitle, photoButton, photoRecycler, AppConfig.homeWallpapers, "photo", 0);
        setupWallRecycler(false, liveTitle, liveButton, liveRecycler, AppConfig.homeLiveWallpapers, "live", 1);

        // Populate the recycler
        setupMesgRecycler(false, mesgTitleOne, mesgOneButton, mesgRecyclerOne, AppConfig.homeMessages);
        setupMesgRecycler(false, mesgTitleTwo, mesgFestButton, mesgRecyclerTwo, AppConfig.homeFestivalMessages);
        setupMesgRecycler(true, mesgTitleThree, mesgHrecButton, mesgRecyclerThree, AppConfig.homeRecentMessages);
        setupMesgRecycler(true, mesgTitleFour, mesgGmButton, mesgRecyclerFour, AppConfig.homeGoodMorningMessages);
        setupMesgRecycler(false, mesgTitleFive, mesgGnButton, mesgRecyclerFive, AppConfig.homeGoodNightMessages);

        // Handle back press with OnBackPressedDispatcher
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 2));
    }

    /**
     * Code for inflating the content on the action bar.
     *
     * @param menu Reference to the Menu object to work with or inflate it.
     * @return to display the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        // The result from super decides whether the menu is shown; the inflate call above always
        // runs first.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Code for handling actions on action bar.
     *
     * @param item The menu item that was selected.
     * @return true if actions are handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_setting) {
            adManager.openScreen("setting");
            return true;
        } else if (id == R.id.action_exit) {
            adManager.showExitDialog();
            return true;
        } else if (id == R.id.menu_favorite) {
            adManager.openScreen("favorite");
            return true;
        } else if (id == R.id.about_app) {
            adManager.openScreen("about");
            return true;
        } else if (id == R.id.action_privacy) {
            adManager.openScreen("privacy");
            return true;
        } else if (id == R.id.rate_app) {
            adManager.openScreen("rateapp");
            return true;
        } else if (id == R.id.menu_share) {
            adManager.openScreen("shareapp");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.onDashboard = true;

        // Refresh all recycler views in the list only if the flag is set
        refreshRecyclers(gifRecyclers, AppConfig.imageSizeChanged);

        // Refresh all recycler views in the list only if the flag is set
        refreshRecyclers(mesgRecyclers, AppConfig.messageSizeChanged);
    }

    /**
     * Refreshes a list of RecyclerViews by notifying their adapters of data changes
     * if the visibility condition is met.
     *
     * @param recyclerViews List of RecyclerViews to refresh (should be non-null).
     * @param visible       Visibility condition from AppConfig.
     */
    public final void refreshRecyclers(List<RecyclerView> recyclerViews, boolean visible) {
        if (visible) {
            for (RecyclerView recyclerView : recyclerViews) {
                if (recyclerView.getAdapter() != null) {
                    // Full rebind with no item diff. With firstOnly set on the GIF wrapper,
                    // rebound items should not replay the entry animation.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
            adManager.computeCellSize(AppConfig.imageColumns);
        }
    }

    /**
     * Called just before the activity is destroyed for cleanup.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null checks guard against onCreate having failed before these fields were assigned.
        if (adManager != null) {
            // Clear ads from all banner LinearLayouts
            if (adLayoutOne != null) adManager.clearBanner(adLayoutOne);
            if (adLayoutTwo != null) adManager.clearBanner(adLayoutTwo);
            if (adLayoutThree != null) adManager.clearBanner(adLayoutThree);

            // Clear native ads from FrameLayouts
            if (adFrameOne != null) adManager.clearNativeAd(adFrameOne);
            if (adFrameThree != null) adManager.clearNativeAd(adFrameThree);
            if (adFrameTwo != null) adManager.clearNativeAd(adFrameTwo);
        }
    }

    /**
     * Hides the title, button and list of a row.
     *
     * @param title       TextView
     * @param button      Button
     * @param recycler    RecycleView
     */
    public static void hideViews(TextView title, Button button,
                                 RecyclerView recycler) {
        // All three arguments must be non-null. Setters check for a null RecyclerView only after
        // this point, so a null view would already have thrown here.
        title.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
    }

    /**
     * Sets up a row showing a list of GIF animations, or hides it.
     *
     * @param items     GIF category list
     * @param hideItem  true if the button item is to be hidden
     * @param recycler  RecycleView for GIF item
     * @param title     TextView
     * @param button    Button
     * @param listKey   key of the list
     */
    public final void setupGifRecycler(boolean hideItem, TextView title, Button button,
                                       RecyclerView recycler, ArrayList<GifItem> items,
                                       String listKey) {
        // The empty check comes before the hideItem check, so an empty list always hides its row
        // and logs a warning. A row hidden by request does not log.
        if (items == null || items.isEmpty()) {
            hideViews(title, button, recycler);
            Log.w(TAG, "Activity_TopMain: arryList is null or empty");
            return;
        }

        if (hideItem) {
            hideViews(title, button, recycler);
            return;
        }

        try {
            GifAdapter adapter = new GifAdapter(this, items,
                    new CategorySyncTask(this,
                            listKey, items, 16));

            // Wrap with an animating adapter
            AnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(adapter);
            // firstOnly means only the first appearance of each item animates: 500 ms with a
            // slight overshoot of 0.9.
            alphaAdapter.setFirstOnly(true);
            alphaAdapter.setDuration(500);
            alphaAdapter.setInterpolator(new OvershootInterpolator(.9f));

            // Set the adapter to the RecyclerView
            if (recycler != null) recycler.setAdapter(alphaAdapter);
            else Log.e(TAG, "setAdapterRVGifs: recyclerView is null");
        } catch (IllegalArgumentException e) {
            adManager.reportError("Activity_TopMain",
                    "setAdapterRVGifs",
                    e.getMessage()
            );
            Log.e(TAG, "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Sets up a row showing a list of messages, or hides it.
     *
     * @param recycler   RecycleView for message item
     * @param items      message category list
     * @param hideItem   true if the button item is to be hidden
     * @param title      TextView
     * @param button     Button
     */
    public final void setupMesgRecycler(boolean hideItem, TextView title, Button button,
                                        RecyclerView recycler, ArrayList items) {
        if (items == null || items.isEmpty()) {
            hideViews(title, button, recycler);
            Log.w(TAG, "Activity_TopMain: arrayMesg is null or empty");
            return;
        }

        if (hideItem) {
            hideViews(title, button, recycler);
            return;
        }

        try {
            MessageAdapter adapter = new MessageAdapter(this, true, items,
                    new DialogHelper(2, this, items));

            // Set the adapter to the RecyclerView
            if (recycler != null) recycler.setAdapter(adapter);
            else Log.e(TAG, "setAdapterRVMesg: recyclerView is null");
        } catch (IllegalArgumentException e) {
            adManager.reportError("Activity_TopMain",
                    "setAdapterRVMesg",
                    e.getMessage()
            );
            Log.e(TAG, "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * Sets up a row showing a list of 4K wallpapers, or hides it.
     *
     * @param recycler  RecycleView for wallpapers item
     * @param listKey   key of the list
     * @param items     Wallpapers category list
     * @param mediaType Media type
     * @param hideItem  true if the button item is to be hidden
     * @param button    Button
     * @param title     TextView
     */
    public final void setupWallRecycler(boolean hideItem, TextView title, Button button,
                                        RecyclerView recycler, ArrayList<GifItem> items,
                                        String listKey, int mediaType) {
        if (items == null || items.isEmpty()) {
            hideViews(title, button, recycler);
            Log.w(TAG, "Activity_TopMain: arrayListWall is null or empty");
            return;
        }

        if (hideItem) {
            hideViews(title, button, recycler);
            return; // Return if hideItem is true (nothing else to do)
        }

        try {
            // Adapter for wallpapers
            Wallpaper4KAdapter adapter = new Wallpaper4KAdapter(this, items, mediaType);
            adapter.listener = new MediaHolder(this,
                    mediaType, listKey
            );

            // Set the adapter to the RecyclerView
            if (recycler != null) recycler.setAdapter(adapter);
            else Log.e(TAG, "setAdapterRVWall: recyclerView is null");
        } catch (IllegalArgumentException e) {
            adManager.reportError("Activity_TopMain",
                    "setAdapterRVWall",
                    e.getMessage()
            );
            Log.e(TAG, "Activity_TopMain: Failed to create adapter: " + e.getMessage());
        }
    }

    /**
     * A process to open GifItem activity.
     *
     * @param arrayList GifItem
     * @param pos       position of item being clicked
     */
    public final void openGifDetails(ArrayList<GifItem> arrayList, final int pos) {
        // Turned off before leaving this screen; onCreate and onResume turn it back on.
        AppConfig.onDashboard = false;
        final Intent intent = new Intent(this, GIFsDetailsActivity.class);
        intent.putExtra("pos", pos);
        // The item list is handed over through a shared static queue, not the Intent. Only the
        // position travels as an extra, so the queue must be filled before startActivity.
        AppConfig.gifDetailsList.clear();
        AppConfig.gifDetailsList.addAll(arrayList);
        startActivity(intent);
    }

    /**
     * A process to open Search GifItem activity.
     *
     * @param v         view of item being clicked
     * @param arrayList GifItem
     */
    public static void openSearchGifs(Activity_TopMain activity,
                                      ArrayList<GifItem> arrayList, TextView v) {
        AppConfig.onDashboard = false;
        // The search term is stored even when the list is empty and no screen is opened.
        AppConfig.searchTerm = v.getText().toString();

        if (arrayList == null || arrayList.isEmpty()) return;

        // Initialize Intent and set data
        final Intent intent = new Intent(activity, SearchGIFActivity.class);
        intent.putExtra("IS_CATITEM", false);

        // Update interstitial queue
        AppConfig.gifDetailsList.clear();
        AppConfig.gifDetailsList.addAll(arrayList);
        activity.startActivity(intent);
    }

    /**
     * A process to open MessageCatItem activity.
     *
     * @param v         view of item being clicked
     * @param arrayList message items
     */
    public static void openMessageCatItem(Activity_TopMain activity,
                                          ArrayList arrayList, TextView v) {
        AppConfig.onDashboard = false;

        // Clear and update AppConfig
        AppConfig.messageDetailsList.clear();
        // Takes the list handed in; arrayList must be non-null or addAll throws. Unlike
        // openSearchGifs, there is no empty check, so an empty queue still opens the screen.
        AppConfig.messageDetailsList.addAll(arrayList);

        // Initialize title string
        String title = v.getText().toString();

        // Initialize Intent and set data
        final Intent mesgIntent = new Intent(activity, MessageCatItemActivity.class);
        mesgIntent.putExtra("IS_CATITEM", false);
        mesgIntent.putExtra("TITLE", title);
        activity.startActivity(mesgIntent);
    }
}
