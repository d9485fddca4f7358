/*
 * Detail screen for one item of a wallpaper list passed in the launching intent: it pages through
 * the items, shows ads through AdManager, and lets the user save the image or load it for a chosen
 * screen. onCreate reads POSITION, imgType and the serialized array, takes the current item's URL,
 * name and lock state from them, and wires the pager and buttons to listeners that call back into
 * this activity. startDownload either asks which screen to use or starts loading at once.
 * saveImageToStorage writes into the shared Pictures collection, and trackAction reports each
 * action by passing a URL built from AppConfig paths to TrackActionTask.
 */
package com.app.Wallpaper4K.Activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.app.Wallpaper4K.R;
import com.app.Wallpaper4K.Utils.ClickableViewPager;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.versions.DelegatingHandler;
import app.wallpaper.ui.BackPressedHandler;
import ui.DetailsSheetCallback;
import app.wallpaper.ui.DownloadClickListener;
import app.wallpaper.ui.GifLoadCallback;
import app.wallpaper.ui.ImagePagerAdapter;
import app.wallpaper.ui.OptionDialogClickListener;
import app.wallpaper.ui.PageChangeListener;
import app.wallpaper.ui.PanelToggleClickListener;
import app.wallpaper.ui.RewardClickListener;
import app.wallpaper.ui.TrackActionTask;
import app.wallpaper.ui.ScreenWallpaperTarget;
import app.wallpaper.ui.ShareClickListener;
import app.wallpaper.ui.WallpaperTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.WallpaperItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Wallpaper4KDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION;
    public String fileName;
    public ClickableViewPager viewPager;
    public BottomSheetBehavior bottomSheet;
    /**
     * Raw list of WallpaperItem taken from the intent's array extra. position indexes into it.
     */
    public ArrayList items;
    public AdManager helper;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Index of the shown item in items. updateButtonStates also uses it as an index into
     * AppConfig's queued or pending list, so those lists are read at the same index.
     */
    public int position;
    public boolean unlocked;
    public String imageType;
    public String imageUrl;
    public ProgressDialog progressDialog;
    public ImageView previewImage;
    public ImageButton applyButton;
                public ImageView downloadButton;
                public ImageView shareButton;
                public ImageView detailsButton;
                public ImageView warningIcon;
                public TextView titleText;
                public TextView categoryText;
                public TextView dateText;
                public TextView sizeText;
    /**
     * Labels for the single-choice dialog in startDownload. Their order fixes the index that
     * OptionDialogClickListener receives.
     */
    public final CharSequence[] screenOptions;
    /**
     * Copied from the current item's lockStatus. A value of 1 is the only one that can disable the
     * download and share buttons.
     */
    public int lockState;
    public AlertDialog choiceDialog;

    public Wallpaper4KDetailsActivity() {
        this.position = 0;
        this.lockState = 0;
        this.screenOptions = new CharSequence[]{" Home Screen ", " Lock Screen ", " Both Screen "};
    }

    /**
     * Writes image, a Bitmap or a raw byte array, as file displayName under Pictures/GalleryImages.
     * extension picks the encoder: JPEG for exactly jpg, PNG for anything else, at quality 100. On
     * Q and later the file is a new MediaStore row; earlier versions create the directory, write a
     * plain file and broadcast a media-scanner intent for it. An object of any
     * other type still creates an empty entry, and an IOException is reported through
     * helper.reportError instead of being thrown.
     */
    public static void saveImageToStorage(Wallpaper4KDetailsActivity activity, Object image, String extension, String displayName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                // For example, extension jpg gives the MIME type image/jpg and the JPEG encoder.
                contentValues.put("mime_type", "image/".concat(extension.equals("jpg") ? "jpeg" : extension));
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/GalleryImages");
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // When the insert returns null, nothing is written and no error is reported.
                if (imageUri != null) {
                    try (OutputStream outputStream = contentResolver.openOutputStream(imageUri)) {
                        if (image instanceof Bitmap) {
                            ((Bitmap) image).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outputStream);
                        } else if (image instanceof byte[]) {
                            outputStream.write((byte[]) image);
                        }
                        outputStream.flush();
                    }
                }
            } else {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File directory = new File(picturesDir, "GalleryImages");
                // If the directory cannot be made, opening the stream throws an IOException, which
                // the catch below reports.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File imageFile = new File(directory, displayName);
                try (OutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    if (image instanceof Bitmap) {
                        ((Bitmap) image).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } else if (image instanceof byte[]) {
                        fileOutputStream.write((byte[]) image);
                    }
                    fileOutputStream.flush();
                }
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.helper.reportError("Wallpaper4KDetailsActivity", "saveImageToStorage", e.toString());
        }
    }

    /**
     * Sets unlocked from the unlocked flag of the entry at position, read from
     * AppConfig.photoDetailsList for photos and from AppConfig.liveDetailsList otherwise. A null list
     * counts as not unlocked. The download and share buttons are disabled at 0.3 alpha and the
     * warning icon is shown only when lockState is 1 and the entry is not unlocked. For example,
     * lockState 1 with unlocked false disables both buttons, while lockState 0 enables them
     * whatever the flag is.
     */
    public final void updateButtonStates() {
        boolean unlocked;
        if (imageType.equals("photo")) {
            List list = AppConfig.photoDetailsList;
            unlocked = list != null && ((WallpaperItem) list.get(this.position)).unlocked;
        } else {
            List list = AppConfig.liveDetailsList;
            unlocked = list != null && ((WallpaperItem) list.get(this.position)).unlocked;
        }
        this.unlocked = unlocked;

        if (this.lockState == 1) {
            if (!this.unlocked) {
                this.warningIcon.setVisibility(View.VISIBLE);
                this.downloadButton.setEnabled(false);
                this.downloadButton.setAlpha(0.3f);
                this.shareButton.setEnabled(false);
                this.shareButton.setAlpha(0.3f);

                return;
            }
        }

        this.warningIcon.setVisibility(View.GONE);
        this.downloadButton.setEnabled(true);
        this.downloadButton.setAlpha(1.0f);
        this.shareButton.setEnabled(true);
        this.shareButton.setAlpha(1.0f);
    }

    /**
     * Always creates a new non-cancelable, indeterminate progress dialog first, then branches on
     * the current item's type. For image items on N and later it shows the screenOptions dialog
     * with nothing preselected and leaves the next step to OptionDialogClickListener. Before N it
     * shows the progress dialog and calls loadImageForSave with tag 0. Other types load from
     * imageUrl. Every path ends by reporting a sets action.
     */
    public final void startDownload() {
        progressDialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        if (((WallpaperItem) this.items.get(position)).type.equals("image")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                SpannableString spannableString = new SpannableString("Choose:");
                // The span runs from index 0 to 7, which covers the whole seven-character title
                // Choose:.
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setTitle(spannableString);
                builder.setSingleChoiceItems(this.screenOptions, -1, new OptionDialogClickListener(this));
                choiceDialog = builder.create();
                this.choiceDialog.show();
            } else {
                progressDialog.show();
                this.loadImageForSave(0);
            }
        } else {
            String url = imageUrl;
            this.helper.showToast("Processing...");
            // Only after Q are spaces in the URL replaced, so a b.png becomes a%20b.png. That
            // result goes to GifLoadCallback with DiskCacheStrategy.DATA. On other versions
            // the unchanged URL goes to ScreenWallpaperTarget.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Glide.with(this).download(url.replace(" ", "%20")).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false).listener(new GifLoadCallback(this, url, 2)).submit();
            } else {
                Glide.with(this).asBitmap().load(url).into(new ScreenWallpaperTarget(this, 1));
            }
        }

        this.trackAction(this.position, "sets");
    }

    /**
     * Starts a load of imageUrl into a WallpaperTarget that carries wallpaperTagId, then dismisses
     * the progress dialog right after starting the load. progressDialog must already exist, so
     * startDownload has to run before this.
     */
    public final void loadImageForSave(final int wallpaperTagId) {
        Glide.with(this).asBitmap().load(imageUrl).into(new WallpaperTarget(this, wallpaperTagId));
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Exposes file through FileProvider under the authority given here and offers it through a
     * SEND chooser with MIME type mimeType. If the authority does not match a provider declared for
     * the app, getUriForFile throws; that error is caught and reported like any other failure.
     */
    public final void shareImageFile(File file, String mimeType) {
        try {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.example.wallpaper.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivitySafely(this, Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            helper.reportError("Wallpaper4KDetailsActivity", "shareImageFile", e.toString());
        }
    }

    /**
     * Builds a URL from primaryBaseUrl, one of four AppConfig count paths and fileName; for
     * example, download gives primaryBaseUrl + countDownloadPath + fileName. The URL and the index
     * as text go to a new TrackActionTask only when the network is available, so an action taken
     * offline is not reported.
     */
    public final void trackAction(int index, String actionType) {
        String targetUrl = null;

        switch (actionType) {
            case "view":
                targetUrl = AppConfig.primaryBaseUrl + AppConfig.countViewPath + fileName;
                break;
            case "download":
                targetUrl = AppConfig.primaryBaseUrl + AppConfig.countDownloadPath + fileName;
                break;
            case "share":
                targetUrl = AppConfig.primaryBaseUrl + AppConfig.countSharePath + fileName;
                break;
            case "sets":
                targetUrl = AppConfig.primaryBaseUrl + AppConfig.countSetPath + fileName;
                break;
        }

        if (helper.isNetworkAvailable()) {
            new TrackActionTask(this).execute(targetUrl, String.valueOf(index));
        }
    }

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_4k_details);

        Toolbar toolbar = findViewById(R.id.toolbar_4k_details);
        setTitle("");
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // From R the status and navigation bars are hidden through WindowInsetsController. Earlier
        // versions set a window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Must exist before the trackAction call at the end of onCreate, which calls
        // helper.isNetworkAvailable.
        this.helper = new AdManager(this, new DelegatingHandler(this, 14));
        getSharedPreferences("status_app", MODE_PRIVATE).edit();
        this.viewPager = this.findViewById(R.id.pager_4k_details);
        RelativeLayout bottomArea = findViewById(R.id.details_bottom_area);
        ImageView previewView = findViewById(R.id.details_preview);
        LinearLayout optionsPanel = findViewById(R.id.details_options);
        this.applyButton = findViewById(R.id.btn_apply);
        this.shareButton = findViewById(R.id.btn_share);
        this.downloadButton = findViewById(R.id.btn_download);
        this.detailsButton = findViewById(R.id.btn_info);
        this.titleText = findViewById(R.id.details_title);
        this.categoryText = findViewById(R.id.details_category);
        this.dateText = findViewById(R.id.details_date);
        this.sizeText = findViewById(R.id.details_size);
        RelativeLayout infoLayout = findViewById(R.id.details_info);
        RelativeLayout actionLayout = findViewById(R.id.details_action_layout);
        this.warningIcon = findViewById(R.id.lock_icon);
        Intent intent = this.getIntent();
        // POSITION defaults to 0. items must have an entry at that index, because the URL, name
        // and lock state are read from it right away.
        this.position = intent.getIntExtra("POSITION", 0);
        this.imageType = intent.getStringExtra("imgType");
        this.items = (ArrayList) intent.getSerializableExtra("array");
        this.pagerAdapter = new ImagePagerAdapter(this, this, this.items);
        this.imageUrl = AppConfig.primaryBaseUrl + ((WallpaperItem) items.get(position)).imagePath;
        this.fileName = ((WallpaperItem) items.get(position)).id;
        this.lockState = ((WallpaperItem) items.get(position)).lockStatus;
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(position, true);
        // ViewPager raises any limit below 1 to 1.
        this.viewPager.setOffscreenPageLimit(0);
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.applyButton.setOnClickListener(new RewardClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.downloadButton.setOnClickListener(new DownloadClickListener(this));
        // Runs after lockState and the button views are set, because it reads both.
        this.updateButtonStates();
        this.bottomSheet = BottomSheetBehavior.from(findViewById(R.id.details_sheet));
        this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        DetailsSheetCallback sheetCallback = new DetailsSheetCallback();

        // setBottomSheetCallback logs the library's warning and makes sheetCallback the only
        // callback, so any callbacks already registered are dropped.
        this.bottomSheet.setBottomSheetCallback(sheetCallback);

        findViewById(R.id.details_sheet_header).setOnClickListener(new PanelToggleClickListener(this));
        this.detailsButton.setOnClickListener(new PanelToggleClickListener(this));

        this.trackAction(position, "view");
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns true after back navigation, so the superclass never sees the home item.
        if(menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Logs a fixed tag through Logger and then starts intent from context. A null intent is logged
     * but never started.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
