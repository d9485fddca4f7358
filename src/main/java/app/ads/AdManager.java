/*
 * Coordinates ad display and assorted app helpers for whichever context an instance is built with,
 * and shares most of its state through static fields on AppConfig. Interstitial requests flow from
 * tryShowInterstitial, which counts clicks and preloads, into loadAndShowAd, which picks AdMob
 * app-open, a fresh or preloaded AdMob interstitial, or AppLovin MAX. Banners go from setupBanner
 * through chooseBannerAd to an adaptive AdMob banner, an AdMob or MAX native ad, or a MAX banner,
 * with house ads drawn from AppConfig.houseAds as the local filler. Each instance method first
 * re-checks the context through getActivityContext and returns early or ends the callback flow
 * when it is gone. The static helpers cover navigation, error reporting to the backend, number and
 * size formatting, file reading, GIF wallpaper saving and snackbars.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.LoadCallback;
import app.gallery.tasks.SplashLoadCallback;
import app.gifs.SharedNativeAdListener;
import model.HouseAdItem;
import model.RewardEntry;
import app.text.StringUtil;
import app.ui.ButtonClickListener;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.app.gallery.wallpaper.Activity.AboutActivity;
import com.app.gallery.wallpaper.Activity.Activity_Privacy;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.R;
import com.applovin.impl.AdmobNativeLoadedListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.AdmobNativeFallbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Each instance is tied to one context, and calls made after that activity has finished either
 * return early or report onAdFinished, so callers must not assume an ad was shown.
 */
public final class AdManager {

    /**
     * Held weakly so the manager does not keep a finished activity alive; get() can return null
     * once the activity is collected.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Created and shown by loadAndShowAd while an interstitial loads; the no-ad branches and
     * loadMaxInterstitial close it through dismissDialog.
     */
    public ProgressDialog loadingDialog;
    public SplashLoadCallback splashCallback;
    /**
     * Receives onStart and onAdFinished(code, key); every interstitial path ends in onAdFinished
     * either here or in a listener class. The single-argument constructor leaves it null, so the
     * interstitial and rewarded flows need one of the other constructors.
     */
    public LoadCallback callback;
    /**
     * Replaced by a new instance on each reportError call that runs while the network is up.
     */
    public com.google.android.gms.common.internal.JsonClient errorReporter;
    public AppOpenAd appOpenAd = null;
    /**
     * loadRewardedAd dismisses this dialog first if it is set and showing.
     */
    public ProgressDialog rewardDialog;
    /**
     * Keyed by the String form of a FrameLayout's view id, so a frame with id 123 uses the key
     * "123"; the map is raw, which is why clearNativeAd casts what it reads to NativeAd.
     */
    public final HashMap nativeAds = new HashMap();
    public int interstitialRetries = 0;

    public AdManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public AdManager(Context context, LoadCallback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Stores the same callback object both as the general LoadCallback and as the splash-specific
     * callback.
     */
    public AdManager(SplashActivity activity, SplashLoadCallback callback, SplashLoadCallback splashCallback) {
        contextRef = new WeakReference<>(activity);
        this.callback = callback;
        this.splashCallback = splashCallback;
    }

    /**
     * Returns null when the reference has been cleared or the activity is finishing or destroyed;
     * a non-activity context is returned as it is. Nearly every method here treats null as the
     * signal to stop.
     */
    public final Context getActivityContext() {
        Context context = contextRef.get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed() ? null : activity;
        }
        return context;
    }

    /**
     * Only the first child is removed and destroyed according to its type, an AdMob AdView
     * directly or a MAX MaxAdView through SpecialsBridge; any other children stay in place.
     * Exceptions are sent to reportError instead of being thrown.
     */
    public final void clearBanner(LinearLayout containerLayout) {
        Context context = getActivityContext();
        if (context == null) return;

        try {
            if (containerLayout != null && containerLayout.getChildCount() > 0) {
                View adView = containerLayout.getChildAt(0);
                containerLayout.removeView(adView);
                if (adView instanceof AdView) {
                    ((AdView) adView).destroy();
                } else if (adView instanceof MaxAdView) {
                    SpecialsBridge.maxAdViewDestroy((MaxAdView) adView);
                }
            }
        } catch (Exception exc) {
            reportError("Methods", "destroyBannerAd", "Error: " + exc.getMessage());
        }
    }

    /**
     * Destroys the native ad recorded for this frame's id, drops its map entry, then empties the
     * frame even when no ad was recorded.
     */
    public final void clearNativeAd(FrameLayout frameLayout) {
        Context context = getActivityContext();
        if (context == null) return;

        if (frameLayout != null) {
            try {
                NativeAd nativeAd = (NativeAd) nativeAds.get(String.valueOf(frameLayout.getId()));
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAds.remove(String.valueOf(frameLayout.getId()));
                }
                frameLayout.removeAllViews();
            } catch (Exception exc) {
                reportError("Methods", "destroyNativeAd", "Error: " + exc.getMessage());
            }
        }
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap, so its positive button, handled by
     * ExitDialogListener with finishOnClick, is the only way to close it. The guard rechecks the
     * activity, and BadTokenException is caught for windows whose token is no longer valid.
     */
    public final void showAlertDialog(String title, String message, boolean finishOnClick) {
        Context context = getActivityContext();
        if (!(context instanceof Activity)) {
            Log.e("DialogError", "Invalid context");
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e("DialogError", "Activity is finishing or destroyed");
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alertbox_button, new ExitDialogListener(this, finishOnClick));
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.e("DialogError", "Failed to show dialog: " + e.getMessage());
        }
    }

    /**
     * Uses the active NetworkInfo and also returns false when there is no usable context;
     * reportError relies on this as its gate.
     */
    public final boolean isNetworkAvailable() {
        Context context = getActivityContext();
        if (context == null) return false;

        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void applyLayoutDirection(Window window) {
        Context context = getActivityContext();
        if (context == null) return;

        // Only the exact resource string "true" switches the decor view to RTL; any other value
        // leaves the current direction untouched.
        String rtlMode = context.getResources().getString(R.string.enable_rtl_mode);
        if (rtlMode.equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Divides the screen width into count equal cells with 3dp gaps, including one gap on each
     * outer edge, and stores the result in AppConfig. Example: width 1080px at density 3 gives a
     * 9px gap; for count 3 that is (1080 - 4 * 9) / 3 = 348px wide and (int)(348 * 1.44) = 501px
     * tall. The context must be an Activity and count must be positive.
     */
    public final void computeCellSize(int count) {
        Context context = getActivityContext();
        if (context == null) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int cellWidth = (int) ((displayMetrics.widthPixels - (count + 1)
                * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, context.getResources()
                .getDisplayMetrics())) / (float) count);

        AppConfig.cellWidth = cellWidth;
        AppConfig.cellHeight = (int) (cellWidth * 1.44d);
    }

    /**
     * Ends at once with onAdFinished, and without onStart, when ads are off, the app is in the
     * background, showAds is false or the context is gone. Otherwise it calls onStart, shows right
     * away when useCounter is false, and else bumps the category or item click counter.
     */
    public final void tryShowInterstitial(int code, String key, boolean useCounter, boolean categoryClick, boolean showAds) {
        Context context = getActivityContext();
        if (!AppConfig.adsEnabled || !MyApplication.isForeground || !showAds || context == null) {
            callback.onAdFinished(code, key);
            return;
        }
        callback.onStart();
        if (!useCounter) {
            loadAndShowAd(code, key);
            return;
        }
        if (categoryClick) {
            AppConfig.categoryClicks++;
        } else {
            AppConfig.itemClicks++;
        }

        int modulusForShow = categoryClick ? AppConfig.categoryAdInterval : AppConfig.itemAdInterval;
        int modulusForBuffer = categoryClick ? AppConfig.categoryAdInterval : AppConfig.itemAdInterval;
        int currentCount = categoryClick ? AppConfig.categoryClicks : AppConfig.itemClicks;
        // The counter was already incremented, so with an interval of 3 the clicks 1 and 2 give no
        // ad and click 3 shows one. An interval of 0 would throw ArithmeticException, so both
        // intervals must be positive.
        int showRemainder = currentCount % modulusForShow;
        // Preload when the next call is due to show an ad
        if (++currentCount % modulusForBuffer == 0) {
            // With an interval of 3 this preload runs on click 2, one click before the ad is due.
            // Each network is preloaded only when its static slot is empty, and both preload
            // methods also skip requests that are already in flight.
            if (AppConfig.admobInterstitial == null) {
                preloadInterstitial();
            }
            if (AppConfig.appLovinInterstitial == null) {
                preloadMaxInterstitial();
            }
        }

        // When no ad is due the flow still ends with onAdFinished, so the caller always gets
        // exactly one finish call per tryShowInterstitial that passed the first check.
        if (showRemainder == 0) {
            loadAndShowAd(code, key);
        } else {
            callback.onAdFinished(code, key);
        }
    }

    /**
     * The loading dialog goes up before the routing below, so branches that end without an ad must
     * dismiss it, as the MAX-disabled branch does here. key must be non-null because it is
     * compared with equals.
     */
    public final void loadAndShowAd(int code, String key) {
        Context context = getActivityContext();
        if (context != null) {
            loadingDialog = new ProgressDialog(context, R.style.CustomProgressDialog);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }

        // The routing depends on useMax. When it is false, "open" loads an app-open ad,
        // "cats" with freshCategoryAd set loads a fresh interstitial, and anything else shows the
        // preloaded one. When it is true, the MAX path is used only if maxFallback is set;
        // otherwise the flow finishes with no ad.
        if (!AppConfig.useMax) {
            if (!key.equals("open")) {
                if (AppConfig.freshCategoryAd && key.equals("cats")) {
                    // The context is read again because the first read only guarded the dialog;
                    // losing it now ends the flow with onAdFinished instead of loading.
                    Context appContext = getActivityContext();
                    if (appContext == null)
                    {
                        reportError("Methods", "loadShowAdmobInter", "Context NULL");
                        callback.onAdFinished(code, key);
                        return;
                    }

                    // The fallback flag and the context are read once here and handed to the load
                    // callback together with code and key.
                    boolean maxFallback = AppConfig.maxFallback;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(appContext, AppConfig.admobInterstitialId, adRequest,
                            new InterstitialLoadCallback(this, code, key, maxFallback, appContext));
                } else {
                    showAdmobInterstitial(code, key);
                }
                return;
            }
            Context appContext = getActivityContext();
            if (appContext == null) {
                reportError("Methods", "showAppOpenAd", "Context NULL");
                callback.onAdFinished(code, key);
            } else {
                // App-open ads are loaded fresh on every "open" request instead of using a cached
                // one.
                String adUnitId = AppConfig.admobAppOpenId;
                boolean maxFallback = AppConfig.maxFallback;
                AppOpenAd.load(appContext, adUnitId, new AdRequest.Builder().build(),
                        new AppOpenLoadCallback(this, code, key, maxFallback, appContext));
            }
        } else if (!AppConfig.maxFallback) {
            dismissDialog(loadingDialog);
            callback.onAdFinished(code, key);
        } else {
            loadMaxInterstitial(code, key);
        }
    }

    /**
     * Shows the interstitial preloaded into AppConfig.admobInterstitial. When none is held or the
     * app is in the background, it moves to MAX if maxFallback is set, and otherwise closes the
     * loading dialog and finishes.
     */
    public final void showAdmobInterstitial(int code, String key) {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "showAdmobInter", "Context NULL");
            callback.onAdFinished(code, key);
            return;
        }

        boolean maxFallback = AppConfig.maxFallback;
        if (AppConfig.admobInterstitial == null || !MyApplication.isForeground) {
            if (maxFallback) {
                loadMaxInterstitial(code, key);
            } else {
                dismissDialog(loadingDialog);
                callback.onAdFinished(code, key);
            }
            return;
        }
        // The full-screen callback is attached before show so that events from this display reach
        // InterstitialContentCallback with this request's code and key.
        AppConfig.admobInterstitial.setFullScreenContentCallback(new InterstitialContentCallback(this, code, key, maxFallback));
        // The context must be an Activity because the interstitial is shown over it.
        AppConfig.admobInterstitial.show((Activity) context);
    }

    /**
     * Closes the loading dialog first, because MAX shows its own full-screen ad. With no cached
     * MAX interstitial it creates one, stores it in AppConfig and loads it; with a cached one it
     * calls showAd directly.
     */
    public final void loadMaxInterstitial(int code, String key) {
        dismissDialog(loadingDialog);

        Context context = getActivityContext();
        if (context == null) {
            callback.onAdFinished(code, key);
            return;
        }

        MaxInterstitialAd maxInterstitialAd = AppConfig.appLovinInterstitial;
        if (maxInterstitialAd == null) {
            MaxInterstitialAd interstitial = new MaxInterstitialAd(AppConfig.maxInterstitialAdId, (Activity) context);
            AppConfig.appLovinInterstitial = interstitial;
            interstitial.setListener(new InterstitialShowListener(this, interstitial, code, key));
            AppConfig.appLovinInterstitial.loadAd();
        } else {
            // The listener is replaced on every reuse so that callbacks carry this call's code and
            // key, not those of an earlier request.
            maxInterstitialAd.setListener(new InterstitialShowListener(this, maxInterstitialAd, code, key));
            AppConfig.appLovinInterstitial.showAd();
        }
    }

    /**
     * Fills the frame with a house ad, using the medium layout for type "M" and the small one for
     * any other type, or hides the frame when house ads are disabled.
     */
    public final void showHouseAd(FrameLayout frameLayout, String type) {
        Context context = getActivityContext();
        if (context == null) return;
        int layoutRes;
        if (AppConfig.houseAdsEnabled) {
            layoutRes = type.equals("M") ? R.layout.native_ad_medium : R.layout.native_ad;
            frameLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            // The cast holds because a child of a ConstraintLayout carries
            // ConstraintLayout.LayoutParams; frames under other parents keep their height.
            if (frameLayout.getParent() instanceof androidx.constraintlayout.widget.ConstraintLayout) {
                // Cast to ConstraintLayout.LayoutParams
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams constraintParams =
                        (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams;
                // Set the height to wrap the content
                constraintParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Apply the updated layout parameters
                frameLayout.setLayoutParams(constraintParams);
            }
            // Inflated without a parent, and old children are removed before it is added, so
            // repeated calls leave a single ad view in the frame.
            View inflate = LayoutInflater.from(context).inflate(layoutRes, null);
            ConstraintLayout constraintLayout = inflate.findViewById(R.id.house_ad_container);
            TextView nativeAppName = inflate.findViewById(R.id.tvAppNameNativeAds);
            TextView nativeAppDescAd = inflate.findViewById(R.id.tvAppDescNativeAds);
            TextView nativeBtnInstallAd = inflate.findViewById(R.id.btnHouseInstall);
            ImageView nativeImageAd = inflate.findViewById(R.id.ivAppIconNativeAds);
            bindHouseAd(constraintLayout, nativeAppName, nativeAppDescAd, nativeBtnInstallAd, nativeImageAd);
            frameLayout.removeAllViews();
            frameLayout.addView(inflate);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one AdMob native ad, using the medium layout for "M" and the big layout for any
     * other type. The frame is made visible before the request; the loaded ad goes to
     * AdmobNativeLoadedListener with the layout and frame, while ad events go to
     * AdmobNativeFallbackListener with the type and the banner layout.
     */
    public final void loadAdmobNative(FrameLayout frameLayout, LinearLayout linearLayout, String type) {
        Context context = getActivityContext();
        if (context == null) return;

        String nativeAdId = AppConfig.admobNativeId;
        final int layoutRes = type.equals("M") ? R.layout.admob_native_ad_medium : R.layout.admob_native_ad_big;

        frameLayout.setVisibility(View.VISIBLE);

        AdLoader adLoader = new AdLoader.Builder(context, nativeAdId)
                .forNativeAd(new AdmobNativeLoadedListener(this, context, layoutRes, frameLayout))
                .withAdListener(new AdmobNativeFallbackListener(this, frameLayout, type, linearLayout))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Picks one house ad at random, so with 4 entries nextInt(4) gives an index from 0 to 3. An
     * empty or null list, or a null entry, hides the container.
     */
    public final void bindHouseAd(ConstraintLayout houseAdLayout, TextView tvAppNameNativeAds, TextView tvAppDescAd, TextView btnInstall, ImageView ivAppIconNativeAds) {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "viewHouseAds", "Context NULL");
            return;
        }

        ArrayList list = AppConfig.houseAds;
        if (list == null || list.isEmpty()) {
            houseAdLayout.setVisibility(View.GONE);
            return;
        }
        int size = AppConfig.houseAds.size();
        int nextInt = new Random().nextInt(size);
        HouseAdItem houseAd = (HouseAdItem) AppConfig.houseAds.get(nextInt);
        houseAdLayout.setVisibility(View.VISIBLE);
        if (houseAd != null) {
            tvAppNameNativeAds.setText(houseAd.name);
            btnInstall.setText(houseAd.buttonText);
            tvAppDescAd.setText(houseAd.description);
            String baseUrl = AppConfig.primaryBaseUrl;
            String iconPath = houseAd.iconPath;
            // The icon URL is primaryBaseUrl followed by iconPath, for example a base ending in
            // "/" plus "icons/a.png"; a null path shows the bundled app logo instead.
            String iconUrl = baseUrl + iconPath;
            if (iconPath != null) {
                Glide.with(context).load(iconUrl)
                        .placeholder(R.drawable.app_logo)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ivAppIconNativeAds);
            } else {
                ivAppIconNativeAds.setImageResource(R.drawable.app_logo);
            }

            // The click handler receives the context and the chosen item, so each bind may show a
            // different ad with its own target.
            houseAdLayout.setOnClickListener(new HouseAdClickListener(context, houseAd));
        } else {
            houseAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only position "M" loads a MAX native ad into the frame, handing SharedNativeAdListener the
     * frame and the value 4; every other position, including "A", falls through to a MAX banner in
     * the linear layout.
     */
    public final void loadMaxNative(FrameLayout frameLayout, LinearLayout linearLayout, String position) {
        if (position.equals("M")) {
            Context context = getActivityContext();
            if (context == null) return;

            MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, context);
            maxNativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, frameLayout, 4));
            maxNativeAdLoader.loadAd();
            return;
        }

        loadMaxBanner(linearLayout, frameLayout);
    }

    /**
     * Builds a MAX banner as wide as its parent, with its height taken from the max_ad_height
     * dimension. It is added to the layout before loadAd, and BannerAdListener receives the same
     * four values that resetMaxBanner takes.
     */
    public final void loadMaxBanner(LinearLayout linearLayout, FrameLayout frameLayout) {
        Context context = getActivityContext();
        if (context == null) return;

        MaxAdView maxAdView = new MaxAdView(AppConfig.maxBannerAdId, context);
        int i = context.getResources().getDimensionPixelSize(R.dimen.max_ad_height);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i));
        linearLayout.addView(maxAdView);

        maxAdView.loadAd();
        maxAdView.setListener(new BannerAdListener(frameLayout, linearLayout, maxAdView, this));
    }

    /**
     * A null or empty native unit id forces bannerMode to 0 so that chooseBannerAd cannot pick a
     * native ad. The view must contain fl_adplaceholder and native_frame, and with MAX enabled
     * chooseBannerAd is skipped entirely.
     */
    public final void setupBanner(View view) {
        String nativeAdId = AppConfig.admobNativeId;
        if (nativeAdId == null || nativeAdId.isEmpty()) {
            AppConfig.bannerMode = 0;
        }
        LinearLayout bannerLayout = view.findViewById(R.id.fl_adplaceholder);
        FrameLayout nativeLayout = view.findViewById(R.id.native_frame);
        if (AppConfig.useMax) {
            loadMaxBanner(bannerLayout, nativeLayout);
        } else {
            chooseBannerAd(bannerLayout, nativeLayout);
        }
    }

    public final void chooseBannerAd(LinearLayout linearLayout, FrameLayout frameLayout) {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "ChooseDisplayBannerAds", "Context NULL");
            return;
        }

        String nativeAdId = AppConfig.admobNativeId;
        boolean useNative = false;
        // The native ad replaces the banner only when a native unit id is set and bannerMode is
        // exactly 1. setupBanner resets bannerMode to 0 when the id is empty.
        if (nativeAdId != null && !nativeAdId.isEmpty() && AppConfig.bannerMode == 1) {
            useNative = true;
        }

        // With MAX enabled both branches below call loadMaxNative with "A", which always ends in
        // loadMaxBanner, so the native choice only matters for AdMob.
        boolean useMax = AppConfig.useMax;

        if (useNative) {
            if (useMax) {
                loadMaxNative(frameLayout, linearLayout, "A");
            } else {
                loadAdmobNative(frameLayout, linearLayout, "A");
            }
        } else if (useMax) {
            loadMaxNative(frameLayout, linearLayout, "A");
        } else {
            Activity activity = (Activity) context;
            Context adContext = getActivityContext();
            AdSize calculateAdaptiveAdWidth;
            if (adContext == null) {
                calculateAdaptiveAdWidth = AdSize.BANNER;
            } else {
                // Use the screen width in dp as the adaptive banner width
                Display display = ((Activity) adContext).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                calculateAdaptiveAdWidth = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adContext,
                        (int) (outMetrics.widthPixels / outMetrics.density));
            }
            showAdaptiveBanner(linearLayout, frameLayout, calculateAdaptiveAdWidth);
        }
    }

    /**
     * Clears adFailed, then either adds an AdMob banner of the given size or, when no banner id is
     * configured, marks the failure and loads a native ad instead. Problems are gathered into one
     * message and reported once at the end.
     */
    public final void showAdaptiveBanner(LinearLayout linearLayout, FrameLayout frameLayout, AdSize size) {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "showAdView", "Context NULL");
            return;
        }

        AppConfig.adFailed = false;
        StringBuilder messages = new StringBuilder();

        if (size == null) {
            size = AdSize.BANNER;
            messages.append("adSize is null then AdSize.BANNER.");
        }

        String bannerAdId = AppConfig.admobBannerId;
        // Reference comparison with the MEDIUM_RECTANGLE constant; any other size, including
        // adaptive ones, maps to type "A".
        String adType = (size == AdSize.MEDIUM_RECTANGLE) ? "M" : "A";

        if (bannerAdId == null) {
            // The separator keeps the two messages apart, so a null size and a null id report
            // "adSize is null then AdSize.BANNER. BannerID is null.".
            messages.append(messages.length() > 0 ? " " : "");
            messages.append("BannerID is null.");
            linearLayout.setVisibility(View.GONE);
            AppConfig.adFailed = true;
            // AdMob native is tried when a native id exists; otherwise the MAX path takes over,
            // which for type "A" means a MAX banner.
            if (AppConfig.admobNativeId != null) {
                loadAdmobNative(frameLayout, linearLayout, adType);
            } else {
                loadMaxNative(frameLayout, linearLayout, adType);
            }
        } else {
            // The layout stays hidden while the banner loads; AdViewListener receives the layout,
            // type, view and frame along with this manager.
            linearLayout.setVisibility(View.GONE);
            AdView adView = new AdView(context);
            adView.setAdUnitId(bannerAdId);
            adView.setAdSize(size);
            linearLayout.addView(adView);

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdViewListener(this, linearLayout, adType, adView, frameLayout));
        }

        if (messages.length() > 0) {
            reportError("Methods", "showAdView", messages.toString());
        }
    }

    /**
     * Closes any reward dialog, then loads the MAX rewarded ad for this activity. getInstance is
     * keyed by ad id and activity, so the listener is replaced on each call to carry the current
     * code and key.
     */
    public final void loadRewardedAd(int code, String key) {
        dismissDialog(rewardDialog);
        Context context = getActivityContext();
        if (context == null) {
            callback.onAdFinished(code, key);
            return;
        }
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(AppConfig.maxRewardedAdId, (Activity) context);
        rewardedAd.setListener(new RewardedShowListener(this, rewardedAd, code, key));
        rewardedAd.loadAd();
    }

    /**
     * Starts preloading the AdMob rewarded ad before the dialog opens, so loading overlaps the
     * time the user spends reading. The close icon only dismisses the dialog; the confirm button
     * goes to AdGateClickListener with the dialog, code and key.
     */
    public final void showActionDialog(int code, String key) {
        Context context = getActivityContext();
        if (!(context instanceof Activity)) {
            Log.e("DialogError", "Invalid context");
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e("DialogError", "Activity is finishing or destroyed");
            return;
        }
        preloadRewarded();

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.parental_dialog, null);

            builder.setView(inflate);
            AlertDialog dialog = builder.create();

            ((ImageView) inflate.findViewById(R.id.btnParCloseDialog)).setOnClickListener(new DialogDismissListener(dialog));
            ((Button) inflate.findViewById(R.id.btnParDialogConfirm)).setOnClickListener(new AdGateClickListener(this, dialog, code, key));

            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.e("DialogRWError", "Failed to show dialog: " + e.getMessage());
        }
    }

    /**
     * AppConfig.admobInterstitialLoading stops parallel requests: it is set before load, and here
     * it is cleared only when load throws synchronously. A null or empty unit id leaves the flag
     * untouched.
     */
    public final void preloadInterstitial() {
        Context context = getActivityContext();
        if (context == null) return;

        if (AppConfig.admobInterstitialLoading) {
            Log.d("Methods", "Ad is already loading, skipping duplicate request.");
            return;
        }

        String adUnitId = AppConfig.admobInterstitialId;
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e("Methods", "loadAdmobInter Ad ID is null or empty");
            return;
        }

        AppConfig.admobInterstitialLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            // InterstitialPreloadCallback receives this manager and gets the result of the load.
            InterstitialAd.load(context, adUnitId, adRequest, new InterstitialPreloadCallback(this));
        } catch (Exception exc) {
            AppConfig.admobInterstitialLoading = false;
        }
    }

    /**
     * Uses the same loading-flag guard as the AdMob preload but does not check the unit id. Each
     * call builds a new MaxInterstitialAd and hands it to InterstitialLoadListener; this method
     * does not store it in AppConfig.
     */
    public final void preloadMaxInterstitial() {
        Context context = getActivityContext();
        if (context == null) return;

        if (AppConfig.maxInterstitialLoading) {
            Log.d("Methods", "Ad is already loading, skipping duplicate request.");
            return;
        }

        AppConfig.maxInterstitialLoading = true;

        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(AppConfig.maxInterstitialAdId, (Activity) context);
        maxInterstitialAd.setListener(new InterstitialLoadListener(this, maxInterstitialAd));
        maxInterstitialAd.loadAd();
    }

    /**
     * The checks run in order: context, unit id, an ad already held, then a request in flight.
     * Only a request that passes all four sets the loading flag, which is cleared here only on a
     * synchronous exception.
     */
    public final void preloadRewarded() {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "loadAdmobRewardAd", "Context NULL");
            return;
        }

        String adUnitId = AppConfig.admobRewardedId;
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e("Methods", "loadAdmobRewardAd: Ad ID is null or empty");
            return;
        }

        if (AppConfig.admobRewarded != null) {
            return;
        }

        if (AppConfig.admobRewardedLoading) {
            Log.d("Methods", "Ad is already loading, skipping duplicate request.");
            return;
        }

        AppConfig.admobRewardedLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            // RewardedLoadCallback is built with no reference to this manager.
            RewardedAd.load(context, adUnitId, adRequest, new RewardedLoadCallback());
        } catch (Exception e) {
            AppConfig.admobRewardedLoading = false;
        }
    }

    /**
     * Builds the exit dialog with either a house ad or a MAX native ad, then wires the two exit
     * buttons.
     */
    public final void showExitDialog() {
        Context context = getActivityContext();
        if (context == null) {
            reportError("Methods", "onCustomExit", "Context NULL");
            return;
        }
        Dialog dialog = new Dialog(context);
        int exitType = AppConfig.exitDialogType;
        int layoutRes;
        // exitDialogType 1 always gives the house layout and 2 always the native layout; any other
        // value flips a coin, where nextInt(2) + 1 is 1 or 2 and 1 selects the house layout.
        if (exitType != 1) {
            layoutRes = R.layout.dialog_exit_native;
            if (exitType != 2 && new Random().nextInt(2) + 1 == 1) {
                layoutRes = R.layout.dialog_exit_house;
            }
        } else {
            layoutRes = R.layout.dialog_exit_house;
        }
        dialog.setContentView(layoutRes);
        // Layout ids are compared here, so the branch follows whichever layout was chosen above.
        if (layoutRes == R.layout.dialog_exit_house) {
            // Layout with a house ad
            ConstraintLayout houseAdLayout = dialog.findViewById(R.id.house_ad_container);
            if (AppConfig.exitAdsEnabled) {
                bindHouseAd(houseAdLayout, (TextView) dialog.findViewById(R.id.tvAppNameNativeAds), (TextView) dialog.findViewById(R.id.tvAppDescNativeAds),
                        (TextView) dialog.findViewById(R.id.btnHouseInstall), (ImageView) dialog.findViewById(R.id.ivAppIconNativeAds));
            } else {
                houseAdLayout.setVisibility(View.GONE);
            }
        } else {
            // Layout with a native ad
            View houseAdLayout = dialog.findViewById(R.id.house_ad_container);
            FrameLayout nativeLayout = dialog.findViewById(R.id.native_frame);
            if (AppConfig.exitAdsEnabled) {
                // The native exit ad always uses the MAX loader, whatever useMax says.
                Context adContext = getActivityContext();
                if (adContext != null) {
                    MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, adContext);
                    maxNativeAdLoader.setNativeAdListener(new SharedNativeAdListener(this, nativeLayout, 4));
                    maxNativeAdLoader.loadAd();
                }
            } else {
                // With exit ads off, the house container in the native layout is hidden so no
                // empty ad area shows.
                houseAdLayout.setVisibility(View.GONE);
            }
        }
        View confirmButton = dialog.findViewById(R.id.btn_exit_yes);
        View cancelButton = dialog.findViewById(R.id.btn_exit_no);
        // Both buttons use ButtonClickListener, one built with the context and 6, the other with
        // the dialog and 7.
        confirmButton.setOnClickListener(new ButtonClickListener(context, 6));
        cancelButton.setOnClickListener(new ButtonClickListener(dialog, 7));
        dialog.show();
    }

    public final void handleBackPress() {
        showExitDialog();
    }

    /**
     * Maps a screen name to an activity or an external intent and starts it through
     * safeStartActivity. Unknown names are logged and reported; comparisons are exact and
     * case-sensitive.
     */
    public final void openScreen(String name) {
        Context context = getActivityContext();
        if (context == null) {
            return;
        }
        switch (name) {
            case "mesg_item":
                safeStartActivity(context, new Intent(context, MessageCatItemActivity.class));
                break;
            case "act_gif":
                safeStartActivity(context, new Intent(context, GIFActivity.class));
                break;
            case "shareapp": {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is the share_app_text string, a newline, the app name in double
                // quotes, a newline, then AppConfig.webUrl.
                intent.putExtra("android.intent.extra.TEXT",
                        context.getResources().getString(R.string.share_app_text) + "\n\""
                                + context.getResources().getString(R.string.app_name) + "\"\n" + AppConfig.webUrl);
                safeStartActivity(context, Intent.createChooser(intent, "Share link!"));
                break;
            }
            case "search_gif":
                safeStartActivity(context, new Intent(context, SearchGIFActivity.class));
                break;
            case "privacy":
                safeStartActivity(context, new Intent(context, Activity_Privacy.class));
                break;
            case "act_4kwall":
                safeStartActivity(context, new Intent(context, Activity4KWallpaper.class));
                break;
            case "about":
                safeStartActivity(context, new Intent(context, AboutActivity.class));
                break;
            case "rateapp":
                // The market URL wins when it is set, and the web URL is only a fallback. The
                // break inside the try leaves the whole switch, and the catch covers a missing
                // handler or a bad URI, since safeStartActivity does not catch them.
                try {
                    String marketUrl = AppConfig.marketUrl;
                    if (marketUrl != null && !marketUrl.isEmpty()) {
                        safeStartActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(marketUrl)));
                        break;
                    }
                    String webUrl = AppConfig.webUrl;
                    if (webUrl != null && !webUrl.isEmpty()) {
                        safeStartActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(webUrl)));
                        break;
                    }
                    Log.e("Methods", "Both market and web URLs are null or empty");
                } catch (ActivityNotFoundException | IllegalArgumentException e) {
                    Log.e("Methods", "Error launching rate app intent", e);
                }
                break;
            case "favorite":
                safeStartActivity(context, new Intent(context, FavouriteActivity.class));
                break;
            case "setting":
                safeStartActivity(context, new Intent(context, SettingActivity.class));
                break;
            default:
                Log.w("Methods", "Unknown activity name: ".concat(name));
                reportError("Methods", "CallIntentActivity", "Unknown activity name: ".concat(name));
                break;
        }
    }

    public final void showToast(String msg) {
        Context context = getActivityContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and null-safe; it dismisses only a dialog that is currently showing, so it can be
     * called on any branch without checking first.
     */
    public static void dismissDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a GET URL on primaryBaseUrl + "inserr.php" with query keys uid, pk, vc, vn, adl, act
     * and vod, then adds the description under "&info=". Only the description is URI-encoded; for
     * example "Context NULL" is sent as "Context%20NULL".
     */
    public final void reportError(String methodName, String action, String description) {
        String d = "?uid=" + AppConfig.userId;
        String d2 = d + "&pk=" + AppConfig.packageName;
        String d3 = d2 + "&vc=" + AppConfig.versionCode;
        String d4 = d3 + "&vn=" + AppConfig.versionName;
        String d5 = d4 + "&adl=" + AppConfig.sdkVersion;
        String d6 = d5 + "&act=".concat(methodName);
        String d7 = (d6 + "&vod=".concat(action)) + StringUtil.appendText("&info=", Uri.encode(description));
        String url = AppConfig.primaryBaseUrl + "inserr.php" + d7;

        // Nothing is sent and nothing is queued when there is no network or no context; otherwise
        // ErrorReportTask executes the URL.
        if (isNetworkAvailable()) {
            errorReporter = new com.google.android.gms.common.internal.JsonClient();
            new ErrorReportTask(this).execute(url);
        }
    }

    /**
     * Returns the text after the last '/', so "a/b/c.gif" gives "c.gif"; a string without '/' is
     * returned whole and one ending in '/' gives an empty string.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * On API 30 and later the content draws behind the system bars, which appear briefly when
     * swiped; older versions get the same edge-to-edge layout through UI flags and a transparent
     * status bar. The bars are not hidden in either case.
     */
    public static void makeFullscreen(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Below Android 10 both read and write storage are needed, Android 10 to 12 need only read,
     * and Android 13 and later return true with no request. A false result means a request with
     * code 102 was started, and the answer arrives in the activity's permission callback.
     */
    public static Boolean requestStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                return false;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Tears down a MAX banner and shows a small house ad in the frame in its place; auto refresh
     * is stopped on the same view after it is destroyed.
     */
    public static void resetMaxBanner(FrameLayout frameLayout, LinearLayout linearLayout, MaxAdView maxAdView, AdManager adManager) {
        SpecialsBridge.maxAdViewDestroy(maxAdView);
        linearLayout.removeView(maxAdView);
        linearLayout.setVisibility(View.GONE);
        maxAdView.stopAutoRefresh();
        frameLayout.setVisibility(View.VISIBLE);

        adManager.showHouseAd(frameLayout, "A");
    }

    /**
     * Sizes below 1000 go through StringUtil.appendNumber; larger ones are scaled by powers of
     * 1000. Example: 1500 gives log 1 and "1.5K", and 2,500,000 gives log 2 and "2.5M". The format
     * uses the default locale, so the decimal separator can differ.
     */
    public static String formatFileSize(long size) {
        if (size < 1000) {
            return StringUtil.appendNumber("", size);
        }
        int log = (int) (Math.log(size) / Math.log(1000.0d));
        double pow = Math.pow(1000.0d, log);
        double d = size;
        return String.format("%.1f%c", Double.valueOf(d / pow), "KMGTPE".charAt(log - 1));
    }

    /**
     * Uses Locale.US so the separator is always a dot, for example 3.14159 gives "3.1".
     */
    public static String formatRating(double rating) {
        return String.format(java.util.Locale.US, "%.1f", rating);
    }

    /**
     * Truncates to a long and groups by thousands using floor(log10). Example: 999 gives "999",
     * 12345 gives floor 4, group 1 and "12.3k", 1,500,000 gives group 2 and "1.5M". Values from
     * 10^21 upward fall back to plain grouped digits, and the space suffix is never used because
     * floor < 3 takes the plain branch.
     */
    public static String formatCount(Double value) {
        char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long longValue = value.longValue();
        double d = longValue;
        int floor = (int) Math.floor(Math.log10(d));
        int group = floor / 3;
        return (floor < 3 || group >= 7) ? new DecimalFormat("#,##0").format(longValue) : new DecimalFormat("#0.0").format(d / Math.pow(10.0d, group * 3)) + suffixes[group];
    }

    /**
     * Blocking GET that returns the body only for HTTP 200; any other status or any exception
     * returns null. It must run off the main thread, reads byte by byte, decodes with the platform
     * default charset, and always disconnects in finally.
     */
    public static String fetchUrl(String url) {
        HttpURLConnection connection = null;
        String response = null;

        try {
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int byteData;
                while ((byteData = inputStream.read()) != -1) {
                    outputStream.write(byteData);
                }
                response = new String(outputStream.toByteArray());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * type "IMG" updates the image grid and any other type updates the message grid; only the
     * exact value "Large" picks the large sizes.
     */
    public static void applySizeSetting(String type, String valueType) {
        boolean isLarge = valueType.equals("Large");
        boolean isImage = type.equals("IMG");

        int normalColumns = 3;
        int largeColumns = 2;
        int normalCellsPerAd = 9;
        int largeCellsPerAd = 6;

        if (isImage) {
            // Large sizes get 2 columns and an ad after 6 cells, and other sizes get 3 columns and
            // an ad after 9 cells. Only images set the ad spacing.
            AppConfig.imageColumns = isLarge ? largeColumns : normalColumns;
            AppConfig.cellsPerAd = isLarge ? largeCellsPerAd : normalCellsPerAd;
        } else {
            AppConfig.messageColumns = isLarge ? largeColumns : normalColumns;
        }
    }

    /**
     * Times only the set "s1": "start" records the current time and "end" stores the elapsed
     * seconds, so 2500 ms gives a scaleFactor of 2.5. Any other stage or set is ignored.
     */
    public static void trackTiming(String stage, String set) {
        if (stage.equals("start")) {
            if ("s1".equals(set)) {
                AppConfig.lastLoadTime = System.currentTimeMillis();
            }
        } else if (stage.equals("end")) {
            long now = System.currentTimeMillis();
            if ("s1".equals(set)) {
                long duration = now - AppConfig.lastLoadTime;
                AppConfig.scaleFactor = duration / 1000.0;
            }
        }
    }

    /**
     * Reads the whole file into one array sized from file.length(); files longer than
     * Integer.MAX_VALUE are rejected before allocation.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        long length = file.length();
        if (length > Integer.MAX_VALUE)
            throw new IOException("File is too large!");

        byte[] buffer = new byte[(int) length];
        InputStream is = null;
        int offset = 0;
        try {
            is = new FileInputStream(file);
            int bytesRead;
            // read may return fewer bytes than asked, so the loop keeps filling from the current
            // offset, for example 4 then 6 bytes for a 10-byte file, until the buffer is full or
            // the stream ends.
            while (offset < buffer.length &&
                    (bytesRead = is.read(buffer, offset, buffer.length - offset)) >= 0) {
                offset += bytesRead;
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
        // A stream that ends early leaves offset short of the length and raises an IOException; an
        // empty file returns an empty array.
        if (offset < buffer.length)
            throw new IOException("Could not completely read file " + file.getName());

        return buffer;
    }

    /**
     * Linear scan that returns true on the first entry whose first and second both equal the
     * arguments; entries' first and second must be non-null because equals is called on them.
     */
    public static boolean containsPair(String name1, String name2) {
        for (RewardEntry item : AppConfig.unlockedItems) {
            if (item.first.equals(name1) && item.second.equals(name2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the GIF to Pictures/GalleryImages under a millisecond-timestamp name, registers it
     * with MediaStore and the media scanner, records the folder and name in AppConfig and in the
     * "status_app" preferences, then clears the current wallpaper and opens the live wallpaper
     * picker for SetGIFAsWallpaperService. Any exception is only printed, so callers get no signal
     * of failure.
     */
    public static void saveGifWallpaper(Context context, byte[] bytes)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        try
        {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    
            File gifFolder = new File(pictures, "GalleryImages");
            if (!gifFolder.exists())
            {
                gifFolder.mkdirs();
            }

            // If mkdirs fails and the folder still does not exist, the method does nothing
            // further.
            if (gifFolder.exists())
            {
                String fileName = System.currentTimeMillis() + ".gif"; // Unique file name
                File gifFile = new File(gifFolder, fileName);

                // Save byte array to file; the stream is closed even if the write fails
                try (FileOutputStream fos = new FileOutputStream(gifFile)) {
                    fos.write(bytes);
                    fos.flush();
                }

                // Add file to MediaStore
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, following
                // MediaStore's column units.
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

                ContentResolver resolver = context.getContentResolver();
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Ask the media scanner to scan the file
                Uri uri = Uri.fromFile(gifFile);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                AppConfig.gifFolderPath = gifFolder.getAbsolutePath();
                AppConfig.gifFileName = gifFile.getName();

                try {
                    WallpaperManager.getInstance(context).clear(); // Clears current wallpaper
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, SetGIFAsWallpaperService.class));
                // The picker is launched before the preferences are written, but apply persists
                // the values right after on the same thread.
                safeStartActivity(context, intent);

                String gifPath = AppConfig.gifFolderPath;
                String gifName = AppConfig.gifFileName;
                editor.putString("path", gifPath);
                editor.putString("gif_name", gifName);
                editor.apply();

                Log.d("GIF_PATH", AppConfig.gifFolderPath);
                Log.d("GIF_NAME", AppConfig.gifFileName);
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Walks up from v to the root. A CoordinatorLayout or the content FrameLayout stops the walk;
     * any other FrameLayout is kept as a fallback and overwritten by later ones, so the fallback
     * ends up being the FrameLayout nearest the root. With no candidate at all it throws
     * IllegalArgumentException.
     */
    public static void showSnackbar(View v, String message) {
        // Find a suitable parent view
        View currentParent = v;
        ViewGroup foundParent = null;
        do {
            if (currentParent instanceof CoordinatorLayout) {
                foundParent = (ViewGroup) currentParent;
                break;
            } else if (currentParent instanceof FrameLayout) {
                if (currentParent.getId() == android.R.id.content) {
                    foundParent = (ViewGroup) currentParent;
                    break;
                } else {
                    foundParent = (ViewGroup) currentParent; // Potential parent as fallback
                }
            }

            if (currentParent != null) {
                ViewParent parent = currentParent.getParent();
                // Parents that are not Views, such as the view root, end the walk.
                currentParent = (parent instanceof View) ? (View) parent : null;
            }
        } while (currentParent != null);

        if (foundParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // Short duration
        Snackbar snackbar = Snackbar.make(foundParent, message, Snackbar.LENGTH_SHORT);

        // The snackbar's own view is restyled with the app's card selector before it is shown.
        snackbar.getView().setBackgroundResource(R.drawable.selector_card_theme);

        // Show it
        snackbar.show();
    }

    /**
     * Logs through the SafeDK logger, ignores a null intent, and otherwise starts it directly; it
     * does not catch ActivityNotFoundException, so callers that may lack a handler must catch it
     * themselves, as openScreen does for rateapp.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
