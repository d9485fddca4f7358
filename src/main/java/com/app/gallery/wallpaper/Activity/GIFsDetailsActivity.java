/*
 * Shows GIF items one per page in a swipeable pager, with the title and score in a bottom sheet
 * and per-item actions in the toolbar menu: share, save, copy, favourite, rate and a reward
 * action. All item data comes from the static list AppConfig.gifDetailsList, indexed by pager
 * position. That list must be filled before the activity starts, otherwise onCreate reports an
 * error and finishes. onCreate sends a view report for the starting item and hands later page
 * changes to GifPageChangeListener. Menu state is rebuilt in onPrepareOptionsMenu from the
 * favourites database and the reward rule. shareImage writes downloaded bytes to shared Pictures
 * storage and opens a share chooser.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.R;

import sync.CategorySyncTask;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.versions.DelegatingHandler;
import app.wallpaper.BackgroundTask;
import app.gallery.tasks.DetailsPagerAdapter;
import app.gallery.tasks.DownloadTask;
import app.gallery.tasks.GifPageChangeListener;
import app.gallery.tasks.ImageLoadCallback;
import app.gallery.tasks.RatingClickListener;
import model.GifItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.ListLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GIFsDetailsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreateOptionsMenu and null until then. updateFavoriteIcon and
     * setActionsVisible both check it before touching menu items.
     */
    public Menu optionsMenu;
    public static final int defaultIndex = 0;
    /**
     * gifId and gifUrl come from the starting item in onCreate and form the pair that
     * updateMenuForPosition checks. pendingAction names the DownloadTask job, either "share" or
     * "save".
     */
    public String gifUrl, gifId, pendingAction;
    public Toolbar toolbar;
    public FrameLayout adFrame;

    /**
     * Starting index from the "pos" extra. Later swipes don't change it; the reward dialog and
     * updateMenuForPosition use the page shown.
     */
    public int position;
    public ViewPager viewPager;
    public DetailsPagerAdapter pagerAdapter;
    public BottomSheetBehavior bottomSheet;

    public RatingBar ratingBar;
    public DatabaseHelper databaseHelper;
    public CategorySyncTask ratingHandler;
    public Dialog ratingDialog;
    public TextView scoreText, titleText, countText;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Cached favourite state of the page on screen. updateFavoriteIcon refreshes it from the
     * database, and the favourite menu item uses it to choose between add and remove.
     */
    public boolean favorited;
    public LinearLayout adBannerLayout;
    public AdManager adHelper;
    /**
     * Set to true once onCreateOptionsMenu has run. setActionsVisible refuses to touch menu items
     * before that.
     */
    public boolean menuReady = false;

    /**
     * Overrides the default context attachment to apply custom base context wrapping.
     *
     * @param newBase The new base context to be wrapped and attached
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapped before any resource lookup, so the layout and strings below resolve through
        // ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_details);

        // Initialize database helper
        databaseHelper = new DatabaseHelper(this);

        // Initialize preferences
        getSharedPreferences("setting", MODE_PRIVATE).edit();

        // Initialize ad helper
        adHelper = new AdManager(this, new DelegatingHandler(this, 29));

        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar_details);

        // Handle system UI adjustments for Android R+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // For older versions, draw the layout behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Set layout parameters for toolbar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin moves the toolbar down from the top edge, which the window setup above
        // lets content reach.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.matrix_margin);
        toolbar.setLayoutParams(params);

        // Setup toolbar
        toolbar.setTitle("");
        // The empty title set just before this means the action bar shows only the up arrow and
        // the menu.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Validate gifDataList
        ArrayList<GifItem> gifDataList = AppConfig.gifDetailsList;
        // A null or empty list ends the activity before any of the get(position) lookups below
        // could run. The error is reported first so the failure is recorded.
        if (gifDataList == null || gifDataList.isEmpty()) {
            adHelper.reportError("GIFsDetailsActivity", "onCreate", "arrayListGIF is NULL.");
            finish();
            return;
        }

        // Initialize banner ad
        adBannerLayout = findViewById(R.id.adView);
        adFrame = findViewById(R.id.admob_native_frame_layout);
        if (adHelper != null && adBannerLayout != null && adFrame != null) {
            adHelper.chooseBannerAd(adBannerLayout, adFrame);
        }

        // Get position from intent
        position = getIntent().getIntExtra("pos", defaultIndex);

        // Set gif ID and URL for reward checking & tracking
        gifId = gifDataList.get(position).id;
        gifUrl = gifDataList.get(position).url;

        // Find bottom sheet, coordinator layout, score text, title text, count text, and rating bar
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        scoreText = findViewById(R.id.tv_score);
        titleText = findViewById(R.id.tv_title);
        countText = findViewById(R.id.tv_counts);
        ratingBar = findViewById(R.id.ratingBar);

        // Track gif view
        trackView(position);

        // Set score and title texts
        String score = gifDataList.get(position).views;
        // score is stored as a string and parsed here. For example, "12" becomes 12.0 before
        // formatCount. A non-numeric value throws and onCreate fails.
        scoreText.setText(AdManager.formatCount(Double.parseDouble(score)));
        titleText.setText(gifDataList.get(position).title);

        // Initialize view pager
        pagerAdapter = new DetailsPagerAdapter(this);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // Set after setAdapter so the index refers to the adapter's pages.
        viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();

        // Set page change listener
        viewPager.addOnPageChangeListener(new GifPageChangeListener(this));
    }

    /**
     * Builds the request URL as primaryBaseUrl + gifIdPath + the item id and passes the index as a
     * second string. For position 2, the third item's id is appended and "2" is passed. While offline,
     * nothing is sent.
     */
    public final void trackView(int position) {
        // Sends the view request for the gif at the given position when online
        if (adHelper.isNetworkAvailable()) {
            new DownloadTask(this, "").execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.gifIdPath + AppConfig.gifDetailsList.get(position).id, String.valueOf(position)});
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_main_act_details, menu);
        // The menu is kept so later calls can change icons and visibility. menuReady flips at the
        // same moment so setActionsVisible can proceed.
        this.optionsMenu = menu;
        menuReady = true;
        if (menu instanceof MenuBuilder)
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adHelper != null) {
            if (adBannerLayout != null) {
                adHelper.clearBanner(adBannerLayout);
            }
            if (adFrame != null) {
                adHelper.clearNativeAd(adFrame);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every action below reads viewPager.getCurrentItem(), so it targets the page on screen
        // rather than the starting position.
        final ArrayList<GifItem> gifDataList = AppConfig.gifDetailsList;
        switch (menuItem.getItemId()) {
            case R.id.share_app:
                // Handle share action
                pendingAction = "share";
                // pendingAction is stored before the permission check, so the job name is kept
                // even when the check returns false. The download starts only when the check
                // returns true.
                if (AdManager.requestStoragePermission(this)) {
                    new DownloadTask(this, this, pendingAction).execute(new String[]{gifDataList.get(viewPager.getCurrentItem()).url});
                }
                return true;
            case R.id.action_set_as:
                // Handle save action
                pendingAction = "save";
                if (AdManager.requestStoragePermission(this)) {
                    new DownloadTask(this, this, pendingAction).execute(new String[]{gifDataList.get(viewPager.getCurrentItem()).url});
                }
                return true;
            case R.id.code_copy:
                // Load the current image, the callback handles the result
                adHelper.showToast("Processing...");
                // The load uses the URL with spaces replaced by %20. ImageLoadCallback receives
                // the unmodified URL.
                String gifUrl = gifDataList.get(viewPager.getCurrentItem()).url;
                Glide.with(this)
                        .download(gifUrl.replace(" ", "%20"))
                        .listener(new ImageLoadCallback(0, this, gifUrl))
                        .submit();
                return true;
            case R.id.action_favorite:
                // Handle favorite action
                if (favorited) {
                    databaseHelper.removeFavorite(gifDataList.get(viewPager.getCurrentItem()).id);
                    AdManager.showSnackbar(coordinatorLayout, getString(R.string.favorite_removed));
                    updateFavoriteIcon();
                } else {
                    databaseHelper.addFavorite(gifDataList.get(viewPager.getCurrentItem()));
                    AdManager.showSnackbar(coordinatorLayout, getString(R.string.favorite_added));
                    updateFavoriteIcon();
                }
                return true;
            case R.id.action_resolution:
                // Handle resolution action
                adHelper.showActionDialog(viewPager.getCurrentItem(), "reward");
                return true;
            case R.id.action_rating:
                ratingDialog = new Dialog(GIFsDetailsActivity.this);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setContentView(R.layout.dialog_rating_layout);
                RatingBar ratingBar = ratingDialog.findViewById(R.id.dialog_ratingBar);
                // The dialog starts at 5 stars and is shown without waiting for the background
                // fetch below.
                ratingBar.setRating(5.0f);
                Button submitBtn = ratingDialog.findViewById(R.id.dialog_rating_button);
                TextView ratingTv = ratingDialog.findViewById(R.id.tv_rating);

                // Fetch the current rating in the background
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // The query carries the current item's id and the device's ANDROID_ID as
                // device_id.
                String getRatingApi = AppConfig.primaryBaseUrl + AppConfig.getGifRatePath + gifDataList.get(viewPager.getCurrentItem()).id + "&device_id=" + deviceId;
                ListLoader rateLoader = new ListLoader(new CategorySyncTask(this, ratingBar, ratingTv, 17));
                // The request runs on a new single-thread executor, off the main thread, which ends
                // once it has run. The loader built above receives the dialog's rating bar and
                // text view.
                ExecutorService rateExecutor = Executors.newSingleThreadExecutor();
                rateExecutor.execute(new BackgroundTask(6, rateLoader, getRatingApi));
                rateExecutor.shutdown();

                submitBtn.setOnClickListener(new RatingClickListener(this, ratingBar));
                ratingDialog.show();
                // Applied after show() so the dialog window spans the full width, with its height
                // fitting the content.
                ratingDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                return true;

            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    // Toggles the menu actions for the item at the given position
    public final void updateMenuForPosition(int position) {
        // Items flagged rewardRequired == 1 show their actions only when
        // AdManager.containsPair(gifId, gifUrl) holds; gifId and gifUrl follow the page shown
        // (onCreate, GifPageChangeListener). All other items always show their actions.
        if (AppConfig.gifDetailsList.get(position).rewardRequired == 1) {
            boolean isVisible = AdManager.containsPair(gifId, gifUrl);
            setActionsVisible(isVisible);
        } else {
            setActionsVisible(true);
        }
    }

    /**
     * On API 29+, inserts a MediaStore image row with DISPLAY_NAME fileName, type image/gif and
     * path Pictures/GalleryImages, then writes the bytes through the content resolver. On older
     * versions, it writes a file into the public Pictures/GalleryImages folder and gets a
     * FileProvider URI for it. Either URI is then offered through an ACTION_SEND chooser. Static,
     * so callers pass the activity explicitly.
     */
    public static void shareImage(GIFsDetailsActivity activity, byte[] imageBytes, String fileName) {
        try {
            Uri imageUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ - Use MediaStore
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        android.os.Environment.DIRECTORY_PICTURES + "/GalleryImages");

                ContentResolver resolver = activity.getContentResolver();
                imageUri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // If insert returns null, nothing is written and no chooser is shown.
                if (imageUri != null) {
                    try (OutputStream stream = resolver.openOutputStream(imageUri)) {
                        if (stream != null) {
                            stream.write(imageBytes);
                            stream.flush();
                        }
                    }
                }
            } else {
                // Android 9 and below
                File picturesDir = android.os.Environment.getExternalStoragePublicDirectory(
                        android.os.Environment.DIRECTORY_PICTURES);
                File appDir = new File(picturesDir, "GalleryImages");

                // The folder is created on first use. Later calls reuse it.
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }

                File imageFile = new File(appDir, fileName);
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    fos.write(imageBytes);
                    fos.flush();
                }

                // A content URI is needed so receiving apps can open the file. The authority
                // string has to match a FileProvider declared for this app.
                imageUri = FileProvider.getUriForFile(activity,
                        "com.example.viewer.provider",
                        imageFile);
            }

            if (imageUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                Intent chooserIntent = Intent.createChooser(shareIntent, "Share Image");

                // Grant permissions to all apps that can handle the share intent
                List<ResolveInfo> resInfoList = activity.getPackageManager()
                        .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Each app that handles the share intent gets read and write access to the URI.
                // Without this, receivers could not open a content URI they do not own.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, imageUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                startActivitySafely(activity, chooserIntent);
            }
        } catch (Exception e) {
            // Any I/O, provider or permission error is printed and reported through the activity's
            // ad manager, and no chooser is shown.
            e.printStackTrace();
            activity.adHelper.reportError(
                    "GIFsDetailsActivity",
                    "shareImage",
                    e.getMessage());
        }
    }

    /**
     * Looks up the current page's id in the favourites database and stores the result in
     * favorited. If the menu exists, it also switches the icon between ic_favorite and
     * ic_favorite_void. Before the menu exists, only the flag is updated.
     */
    public final void updateFavoriteIcon() {
        ArrayList<GifItem> gifDataList = AppConfig.gifDetailsList;
        favorited = databaseHelper.isFavorite(gifDataList.get(viewPager.getCurrentItem()).id);
        if(optionsMenu != null) {
            if (favorited) {
                optionsMenu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite);
            }
            else {
                optionsMenu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_void);
            }
        }
    }

    // Shows the item actions and hides the reward item, or the other way round
    public final void setActionsVisible(boolean isVisible) {
        if (menuReady && optionsMenu != null) { // Check if menu is initialized.
            // The reward item is visible exactly when the five item actions are hidden, and hidden
            // when they are visible.
            optionsMenu.findItem(R.id.action_resolution).setVisible(!isVisible);
            optionsMenu.findItem(R.id.action_set_as).setVisible(isVisible);
            optionsMenu.findItem(R.id.action_favorite).setVisible(isVisible);
            optionsMenu.findItem(R.id.share_app).setVisible(isVisible);
            optionsMenu.findItem(R.id.action_rating).setVisible(isVisible);
            optionsMenu.findItem(R.id.code_copy).setVisible(isVisible);
        } else {
            // Before the menu exists, the call only logs and changes nothing.
            Log.e("GIFsDetailsActivity", "Menu is not yet initialized");
        }
    }

    // method to prepare options menu before it is displayed
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each menu display and after the menu is invalidated. The favourite icon and
        // action visibility are recomputed here so they match the database and the reward rule.
        updateFavoriteIcon();
        updateMenuForPosition(viewPager.getCurrentItem());
        return super.onPrepareOptionsMenu(menu);
    }

    // Starts the activity unless the intent is null
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
