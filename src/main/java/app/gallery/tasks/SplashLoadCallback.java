/*
 * Drives the splash screen's startup as one callback object, with mode choosing the step it stands
 * for. onStart logs and times the primary (mode 2) or backup (mode 3) feed request. onLoaded then
 * retries on the backup, forces an update, or moves on to the consent check. onResult copies the
 * home lists into AppConfig and marks the activity's data as loaded, while onAdFinished starts
 * loading and waiting for data. initServices starts both ad SDKs, decodes the adSwitches key into
 * flags, preloads interstitials and tries the opening ad.
 */
package app.gallery.tasks;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.callbacks.LoadCallback;
import app.callback.ResultCallback;
import callback.DataLoadListener;

public final class SplashLoadCallback implements LoadCallback, ResultCallback, DataLoadListener {
    public final int mode;
    public final SplashActivity activity;

    /**
     * mode 0 runs the multi-window check in onStart, and 2 and 3 are the primary and backup feed
     * loads. Any other value clears dataLoaded on start.
     */
    public SplashLoadCallback(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The lists are matched by position, not by name: wallpapers fills homeLatestGifs, gifs fills
     * homeMostViewedGifs, and so on. addAll appends, so each successful call adds to whatever the
     * collections already hold.
     */
    public @Override
    final void onResult(boolean loaded, ArrayList wallpapers, ArrayList gifs, ArrayList categories, ArrayList searchResults, ArrayList viewed, ArrayList downloads, ArrayList history, ArrayList pending, ArrayList favorites, ArrayList rated, ArrayList cache, ArrayList listItems, ArrayList gridItems) {
        SplashActivity splash = this.activity;
        if (loaded) {
            AppConfig.homeLatestGifs.addAll(wallpapers);

            AppConfig.homeMostViewedGifs.addAll(gifs);

            AppConfig.homeMostRatedGifs.addAll(categories);

            AppConfig.homeTodayGifs.addAll(searchResults);

            AppConfig.homeWallpapers.addAll(viewed);

            AppConfig.homeLiveWallpapers.addAll(downloads);

            AppConfig.homeMessages.addAll(history);

            AppConfig.homeFestivalMessages.addAll(pending);

            AppConfig.homeGoodMorningGifs.addAll(favorites);

            AppConfig.homeGoodNightGifs.addAll(rated);

            AppConfig.homeRecentMessages.addAll(cache);

            AppConfig.homeGoodMorningMessages.addAll(listItems);

            AppConfig.homeGoodNightMessages.addAll(gridItems);
            splash.homeGifLoaded = true;
        } else {
            splash.homeGifLoaded = false;
        }
        // Set on success and on failure alike, so the load counts as finished either way; only
        // homeGifLoaded tells the two outcomes apart.
        splash.dataLoaded = true;
        Log.d("MyTag", "[SplashActivity] LoadHomeGIF Result=" + loaded);
    }

    /**
     * errorCode and message are ignored; whatever the ad outcome, loading starts first and the
     * wait on it follows.
     */
    public @Override
    final void onAdFinished(int errorCode, String message) {
        SplashActivity.loadData(this.activity);
        SplashActivity.waitForData(this.activity);
    }

    /**
     * The app feed answered (modes 2 and 3). A failure on the first server asks the other one;
     * otherwise consent comes next, whatever the feed gave.
     */
    public @Override
    final void onLoaded(boolean loaded, ArrayList houseAds) {
        // Only mode 2 retries; a failed mode 3 load falls through to the update check and consent,
        // so there is at most one retry.
        if (!loaded && this.mode == 2) {
            SplashActivity.loadBackup(this.activity);
            return;
        }
        // The feed's api_dont_upd is the oldest version code it still serves: older ones must update.
        if (AppConfig.apiNoUpdate > AppConfig.versionCode) {
            // Example: apiNoUpdate 40 with versionCode 35 opens ActivityUpdated and finishes the
            // splash, while equal values go on to consent.
            SplashActivity.safedkStartActivity(this.activity, new Intent(this.activity, ActivityUpdated.class));
            this.activity.finish();
            return;
        }
        // Ends the s1 timing even in mode 3, whose onStart began s2 instead.
        AdManager.trackTiming("end", "s1");
        SplashActivity.checkConsent(this.activity);
    }

    public @Override
    final void onStart() {
        SplashActivity splash = this.activity;
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Multi-window APIs start at API 24 (N), so older devices skip the check.
                    MultiWindowHelper.checkSplashMultiWindow(splash);
                    return;
                }
                return;
            case 2:
                Log.d("MyTag", "[SplashActivity] LoadAbout " + AppConfig.primaryBaseUrl);
                AdManager adManager = splash.adManager;
                // Throws NullPointerException here if adManager is null.
                adManager.getClass();
                AdManager.trackTiming("start", "s1");
                return;
            case 3:
                splash.adManager.showToast("...");
                AdManager adManager2 = splash.adManager;
                adManager2.getClass();
                AdManager.trackTiming("start", "s2");
                Log.d("MyTag", "[SplashActivity] LoadBackup " + AppConfig.primaryBaseUrl);
                return;
            default:
                // Cleared here so the load is awaited afresh; onResult sets it again.
                splash.dataLoaded = false;
                Log.d("MyTag", "[SplashActivity] Start " + AppConfig.primaryBaseUrl);
                return;
        }
    }

    /**
     * Order matters: the SDKs start first, then the adSwitches key is decoded, and only then are
     * those flags read to preload interstitials and show the open ad. Reading them before decoding
     * would use old values.
     */
    public final void initServices() {
        SplashActivity splash = this.activity;
        splash.getClass();
        // MobileAds starts here only if exit was requested and no earlier initialization has
        // completed; AdsInitCompleteListener sets mobileAdsInitialized on completion.
        if (AppConfig.exitRequested && !AppConfig.mobileAdsInitialized) {
            MobileAds.initialize(splash, new AdsInitCompleteListener());
        }
        // The mediation provider and both privacy flags are set before initializeSdk, and
        // SdkInitListener runs once startup completes.
        AppLovinSdk.getInstance(splash).setMediationProvider("max");
        AppLovinPrivacySettings.setHasUserConsent(true, splash);
        AppLovinPrivacySettings.setDoNotSell(true, splash);
        AppLovinSdk.initializeSdk(splash, new SdkInitListener(splash));
        // Each character of the key switches one setting, by position
        for (int i = 0; i < AppConfig.adSwitches.length(); i++) {
            // Example: key "1101" sets openAdEnabled, categoryAdsEnabled and useMax and clears
            // itemAdsEnabled. A shorter key leaves later flags untouched, and characters past
            // index 9 are ignored.
            switch (i) {
                case 0:
                AppConfig.openAdEnabled = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 1:
                AppConfig.categoryAdsEnabled = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 2:
                AppConfig.itemAdsEnabled = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 3:
                AppConfig.useMax = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 4:
                AppConfig.maxFallback = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 5:
                // Index 5 must be a decimal digit or parseInt throws NumberFormatException. A
                // value of 1 or 3 also sets houseAdsEnabled; any value above 0 enables rating.
                AppConfig.rateAndHouseAdMode = Integer.parseInt(String.valueOf(AppConfig.adSwitches.charAt(i)));
                // Example: digit 3 sets both rateEnabled and houseAdsEnabled, while 2 sets only
                // rating; 0 leaves either flag as it was.
                if (AppConfig.rateAndHouseAdMode > 0) {
                    AppConfig.rateEnabled = true;
                }
                if (AppConfig.rateAndHouseAdMode == 1 || AppConfig.rateAndHouseAdMode == 3) {
                    AppConfig.houseAdsEnabled = true;
                }
                break;
                case 6:
                AppConfig.exitAdsEnabled = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 7:
                AppConfig.adOnBack = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 8:
                AppConfig.freshCategoryAd = AppConfig.adSwitches.charAt(i) == '1';
                break;
                case 9:
                // Index 9 picks the exit dialog's layout; a non-digit there throws.
                AppConfig.exitDialogType = Integer.parseInt(String.valueOf(AppConfig.adSwitches.charAt(i)));
                break;
                default:
                break;
            }
        }
        if (AppConfig.categoryAdInterval == 1) {
            // With categoryAdInterval 1 both interstitial sources preload unless useMax or
            // freshCategoryAd is set, in which case only the MAX interstitial is preloaded.
            if (!AppConfig.useMax && !AppConfig.freshCategoryAd) {
                AdManager adManager = splash.adManager;
                adManager.preloadInterstitial();
                adManager.preloadMaxInterstitial();
            } else {
                splash.adManager.preloadMaxInterstitial();
            }
        }
        // From API 30 (R) the status bar is hidden through WindowInsetsController, a swipe shows
        // it briefly, and content draws behind the system bars. Older versions use visibility
        // flags on the decor view and a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController w = splash.getWindow().getInsetsController();
            if (w != null) {
                w.hide(WindowInsets.Type.statusBars());
                w.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            splash.getWindow().setDecorFitsSystemWindows(false);
        } else {
            splash.getWindow().getDecorView().setSystemUiVisibility(1280);
            splash.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Category details are read only when the launching intent carries cid; cname is read with
        // it and is null when absent.
        if (splash.getIntent().hasExtra("cid")) {
            splash.categoryId = splash.getIntent().getStringExtra("cid");
            splash.categoryName = splash.getIntent().getStringExtra("cname");
        }
        splash.adManager.computeCellSize(AppConfig.imageColumns);
        // Final step: tries the opening interstitial, gated by openAdEnabled from index 0 of
        // adSwitches.
        splash.adManager.tryShowInterstitial(0, "open", false, false, AppConfig.openAdEnabled);
    }
}
