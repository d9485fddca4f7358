/*
 * Shows one wallpaper from the shared AppConfig.wallpaperDetailsList list in a swipeable pager. A bottom
 * sheet holds the wallpaper's rating and title, and a toolbar menu offers favorite, save, set,
 * share, rate and a "visit" unlock action. onCreate needs that list to be filled and the "pos"
 * extra to point into it; an empty or null list closes the screen at once. The menu is built after
 * onCreate, and its handlers keep the menu in the menu field. updateFavoriteIcon and
 * updateMenuForItem read that field together with the pager's current item. Most menu actions look
 * up the wallpaper through viewPager.getCurrentItem(), while wallpaperId and imageUrl are set here
 * from the launch position.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.gallery.tasks.AdLoadCallback;
import app.gallery.tasks.DetailsPageChangeListener;
import app.gallery.tasks.DetailsPagerAdapter;
import app.gallery.tasks.DownloadTask;
import app.gallery.tasks.RatingSubmitListener;
import app.gallery.tasks.WallpaperActionTask;

import sync.CategorySyncTask;

import app.wallpaper.BackgroundTask;

import com.app.gallery.wallpaper.R;
import com.google.android.gms.internal.measurement.ListLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import model.HdWallpaperItem;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All fields are public, and several helper objects receive this activity in their constructors.
 * State such as startPosition, favorite, menu and rateDialog can therefore be read and changed from
 * outside this class.
 */
public class WallPaperDetailsActivity extends AppCompatActivity {

    // ===== UI Components =====
    public Toolbar toolbar;
    public ViewPager viewPager;
    public BottomSheetBehavior bottomSheet;
    public CoordinatorLayout rootLayout;

    // ===== Bottom Sheet Views =====
    public TextView ratingText, titleText, detailText;
    public RatingBar ratingBar;

    // ===== Data =====
    public DetailsPagerAdapter pagerAdapter;
    public DatabaseHelper database;
    public AdManager helper;
    /**
     * Index into AppConfig.wallpaperDetailsList of the wallpaper opened, taken from the "pos" extra and
     * defaulting to DEFAULT_POSITION (0).
     */
    public int startPosition;
    public String wallpaperId;

    public String imageUrl;

    public Bitmap bitmap;
    public Uri imageUri;

    // ===== Menu =====
    public Menu menu;
    /**
     * Cached result of the last database.isFavorite check. onOptionsItemSelected uses it to choose
     * between add and remove, so it must be refreshed through updateFavoriteIcon after every
     * change.
     */
    public boolean favorite = false;

    public CategorySyncTask categorySyncTask;
    /**
     * Holds "save", "set" or "share", chosen from the tapped menu item and handed to
     * WallpaperActionTask.
     */
    public String actionName;
    /**
     * A new Dialog is created on every rate tap and stored here, replacing the previous one.
     */
    public Dialog rateDialog;

    public FrameLayout nativeAdBanner;
    public LinearLayout adBannerLayout;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context with ViewPumpContextWrapper before the activity uses it, so
        // resources for this screen resolve through the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_view);

        // ===== Database & Preferences =====
        database = new DatabaseHelper(this);
        getSharedPreferences("setting", MODE_PRIVATE).edit();

        // AdManager gets AdLoadCallback with variant argument 1 here; WallpaperActivity passes 3
        // for its own screen.
        helper = new AdManager(this, new AdLoadCallback(this, 1));

        // ===== Toolbar setup =====
        toolbar = findViewById(R.id.toolbar_details);

        // On API 30 and above the insets controller path is used. Older levels set the
        // layout-fullscreen and layout-stable flags and a transparent status bar, so content draws
        // behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The toolbar is given a top margin of default_margin pixels because the window content is
        // laid out under the status bar.
        final int topMargin = getResources().getDimensionPixelSize(R.dimen.default_margin);
        toolbarParams.setMargins(0, topMargin, 0, 0);
        toolbar.setLayoutParams(toolbarParams);

        // The title is left empty. The up arrow enabled below arrives as android.R.id.home in
        // onOptionsItemSelected.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        helper.applyLayoutDirection(getWindow());

        // ===== Validate wallpaper list =====
        if (AppConfig.wallpaperDetailsList == null || AppConfig.wallpaperDetailsList.isEmpty()) {
            helper.reportError("WallpaperDetailsActivity", "onCreate","arrayList is NULL.");
            finish(); // Close activity to avoid crash
            return;
        }
        ArrayList<HdWallpaperItem> array = AppConfig.wallpaperDetailsList;

        // Ensure bannerContainer is valid before passing it
        adBannerLayout = findViewById(R.id.banner_container);
        nativeAdBanner = findViewById(R.id.native_ad_layout);
        // A banner is chosen only when both containers exist in the layout. Otherwise the fields
        // stay null and onDestroy skips clearing them.
        if(helper != null && adBannerLayout != null && nativeAdBanner != null) {
            helper.chooseBannerAd(adBannerLayout, nativeAdBanner);
        }

        Intent intent = getIntent();
        // "pos" must lie in 0..size-1. For example, with a list of 5 items and pos 5, array.get
        // throws and onCreate aborts.
        startPosition = intent.getIntExtra("pos", DEFAULT_POSITION);
        wallpaperId = array.get(startPosition).id;
        imageUrl = array.get(startPosition).imageUrl;

        // ===== BottomSheet Setup =====
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.sheet));
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        rootLayout = findViewById(R.id.root_layout);

        ratingText = findViewById(R.id.rating_text);
        titleText = findViewById(R.id.title_text);
        detailText = findViewById(R.id.detail_text);
        ratingBar = findViewById(R.id.rating_bar);

        // Sends the request for the launch wallpaper, but only when AdManager reports the network
        // as available.
        getTotalViews(startPosition);
        // avgRate is parsed as a double, so a non-numeric string throws NumberFormatException
        // here. For example, "4.5" becomes 4.5 and is passed to formatRating.
        ratingText.setText(helper.formatRating(Double.parseDouble(array.get(startPosition).avgRate)));
        titleText.setText(array.get(startPosition).title);

        // ===== ViewPager Setup =====
        pagerAdapter = new DetailsPagerAdapter(this);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // The page-change listener is added after this call, so it is not told about this initial
        // selection.
        viewPager.setCurrentItem(startPosition);
        pagerAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new DetailsPageChangeListener(this));
    }

    // ===== Inflate Menu =====
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before the update calls below because both of them call
        // menu.findItem. They also read viewPager, which onCreate has already set.
        getMenuInflater().inflate(R.menu.details_menu, menu);
        this.menu = menu;

        updateFavoriteIcon();
        updateMenuForItem(viewPager.getCurrentItem());
        menu.findItem(R.id.menu_set).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Makes icons visible on items that fall into the overflow, which AppCompat's MenuBuilder
        // supports.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Updates menu visibility based on the item's VIP status and unlock state.
     */
    public final void updateMenuForItem(int position) {
        // Example: itemVip 1 with no stored pair gives false, so only the visit item shows. Any
        // other itemVip value shows all the actions.
        int itemVip = AppConfig.wallpaperDetailsList.get(position).itemVip;
        if (itemVip == 1) {
            // The check uses the wallpaperId and imageUrl fields, not the entry at the position
            // argument.
            if (helper.containsPair(wallpaperId, imageUrl)) {
                setMenuItemsVisible(true);
            } else {
                setMenuItemsVisible(false);
            }
        } else {
            setMenuItemsVisible(true);
        }
    }

    /**
     * Updates the favorite icon state based on current wallpaper ID.
     */
    public final void updateFavoriteIcon() {
        // Reads the favorite state of the pager's current item, so the icon matches whichever page
        // is showing when this is called.
        favorite = database.isFavorite(AppConfig.wallpaperDetailsList.get(viewPager.getCurrentItem()));
        if (favorite) {
            menu.findItem(R.id.menu_favorite).setIcon(R.drawable.ic_favorite_fill);
        } else {
            menu.findItem(R.id.menu_favorite).setIcon(R.drawable.ic_not_favorite);
        }
    }

    /**
     * Starts a request for the wallpaper at the given position when online.
     */
    public final void getTotalViews(int position) {

        if (helper.isNetworkAvailable()) {
            // The URL is primaryBaseUrl + wallpaperIdPath + the item's id. The position travels as
            // text as the second argument; for example, 3 becomes "3".
            new DownloadTask(this, "").execute(new String[]{
                    AppConfig.primaryBaseUrl +
                            AppConfig.wallpaperIdPath +
                            AppConfig.wallpaperDetailsList.get(position).id,
                    String.valueOf(position)});
        }
    }

    /**
     * Shows the action items when unlocked, otherwise only the visit item.
     */
    public final void setMenuItemsVisible(boolean basic) {
        // When basic is true, visit is hidden and the five action items are shown; when it is
        // false, the reverse.
        menu.findItem(R.id.menu_visit).setVisible(!basic);
        menu.findItem(R.id.menu_download).setVisible(basic);
        menu.findItem(R.id.menu_favorite).setVisible(basic);
        menu.findItem(R.id.menu_share).setVisible(basic);
        menu.findItem(R.id.menu_rate).setVisible(basic);
        menu.findItem(R.id.menu_set).setVisible(basic);
    }

    // ===== Handle Toolbar Menu Click =====
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Routes through the back dispatcher, so the up arrow behaves the same as a back
                // press.
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.menu_favorite:
                // The cached favorite flag decides the branch. Removal goes by id, while add
                // stores the whole WallpaperItem. Each branch then rereads the database through
                // updateFavoriteIcon, so the flag and icon follow the stored state.
                if (favorite) {
                    database.removeFavorite(AppConfig.wallpaperDetailsList.get(viewPager.getCurrentItem()));
                    helper.showSnackbar(rootLayout,getString(R.string.removed_favorites));
                    updateFavoriteIcon();
                } else {
                    database.addFavorite(AppConfig.wallpaperDetailsList.get(viewPager.getCurrentItem()));
                    helper.showSnackbar(rootLayout,getString(R.string.added_favorites));
                    updateFavoriteIcon();
                }
                break;

            case R.id.menu_download:
            case R.id.menu_set:
            case R.id.menu_share:

                // The three ids share one outer case, so the permission check and the task launch
                // are written once. Only the action name differs between them.
                switch (item.getItemId()) {
                    case R.id.menu_download:
                        actionName = "save";
                        break;
                    case R.id.menu_set:
                        actionName = "set";
                        break;
                    case R.id.menu_share:
                        actionName = "share";
                        break;
                }

                // If requestStoragePermission returns false, no task is started here, but the tap
                // is still reported as handled.
                if (helper.requestStoragePermission(this)) {
                    new WallpaperActionTask(this, actionName).execute(
                            AppConfig.wallpaperDetailsList.get(viewPager.getCurrentItem()).imageUrl);
                }
                return true;

            case R.id.menu_rate:
                rateDialog = new Dialog(this);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setContentView(R.layout.dialog_rate);

                RatingBar ratingBarInput = rateDialog.findViewById(R.id.ratingbar);
                // The input bar starts at 5 stars each time the dialog opens.
                ratingBarInput.setRating(5);

                Button submitButton = rateDialog.findViewById(R.id.btnsubmit);
                TextView avgRatingText = rateDialog.findViewById(R.id.dialog_rating_text);

                // The device's ANDROID_ID is sent as the device_id parameter. The URL is
                // primaryBaseUrl + getWallpaperRatePath + the current item id + "&device_id=" +
                // the id.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                // CategorySyncTask variant 18 receives the dialog's input bar and average-rating
                // text.
                ListLoader rateLoader = new ListLoader(new CategorySyncTask(this, ratingBarInput, avgRatingText, 18));
                String rateUrl = AppConfig.primaryBaseUrl +
                        AppConfig.getWallpaperRatePath +
                        AppConfig.wallpaperDetailsList.get(viewPager.getCurrentItem()).id +
                        "&device_id=" + deviceId;
                // Run the rating request off the main thread
                ExecutorService rateExecutor = Executors.newSingleThreadExecutor();
                rateExecutor.execute(new BackgroundTask(6, rateLoader, rateUrl));
                rateExecutor.shutdown();

                // The submit button's listener gets this activity and the input bar. rateDialog is
                // already assigned, so the listener can reach the dialog through the activity.
                submitButton.setOnClickListener(new RatingSubmitListener(this, ratingBarInput));

                rateDialog.show();
                // setLayout is applied after show() and widens the dialog to match its parent.
                rateDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT);
                break;

            case R.id.menu_visit:
                // Passes the pager's current item together with the "reward" action.
                helper.showActionDialog(viewPager.getCurrentItem(), "reward");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        // The cases that end with break (home, favorite, rate) reach this line and report the item
        // as handled.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks also cover a screen that finished early on an empty list, before the
        // containers were looked up.
        if (helper != null && adBannerLayout != null) {
            helper.clearBanner(adBannerLayout);
        }
        if(helper != null && nativeAdBanner !=null){
            helper.clearNativeAd(nativeAdBanner);
        }
    }

}
