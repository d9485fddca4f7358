/*
 * Startup screen that fills the shared AppConfig state and then sends the user to the first real
 * screen. When the network is up, onCreate reads stored preferences, creates a user id on first
 * run, records version and language data, picks a random primary server with the next one as
 * fallback, and starts the app-feed request on a background executor. loadBackup repeats that
 * request against the fallback, loadData resets every home list and fetches the home content, and
 * checkConsent starts the consent update flow. waitForData either calls openNextScreen or posts a
 * DispatchTask one second later, and openNextScreen chooses the next screen from categoryId and
 * homeGifLoaded.
 */
package com.app.gallery.wallpaper.Activity;

import app.wallpaper.BackgroundTask;

import app.ui.DispatchTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import sync.CategorySyncTask;

import com.app.gallery.wallpaper.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.safedk.android.utils.Logger;

import app.gallery.tasks.SplashLoadCallback;

import home.HomeDataLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.ConsentSuccessListener;
import app.ads.ConsentFailureListener;
import app.ads.ConsentInitState;
import app.ads.AppConfig;
import app.ads.AdManager;

public class SplashActivity extends AppCompatActivity {

    public AdManager adManager;
    /**
     * Read by openNextScreen: true leads to Activity_TopMain, false to MainActivity.
     */
    public boolean homeGifLoaded = false;
    /**
     * Checked by waitForData; until it is true, openNextScreen is not called from there.
     */
    public boolean dataLoaded;

    /**
     * "0" means no category, so openNextScreen takes the home route; any other value opens
     * WallpaperByCatActivity with this id and categoryName.
     */
    public String categoryId = "0";
    public String categoryName = "";

    public static final int DEFAULT_CID = 0;
    public CategorySyncTask dataLoader;
    public CategorySyncTask backupLoader;

    // Requests a consent info update only when consent is required or still unknown.
    public static void checkConsent(SplashActivity activity) {
        ConsentInitState initState = new ConsentInitState(activity, new SplashLoadCallback(activity, 4));
        new HashMap<>();
        SplashActivity host = initState.activity;
        new WeakReference<>(host);
        // The request marks the user as not under the age of consent.
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                .build();
        initState.consentInformation = UserMessagingPlatform.getConsentInformation(host);
        // Any status other than REQUIRED or UNKNOWN, such as NOT_REQUIRED or OBTAINED, skips the
        // update and goes straight to initServices.
        if (initState.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED
                && initState.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN) {
            initState.callback.initServices();
        } else {
            initState.consentInformation.requestConsentInfoUpdate(host, parameters,
                    new ConsentSuccessListener(initState), new ConsentFailureListener(initState));
        }
    }

    public static void loadData(SplashActivity splashActivity) {
        // Each list is replaced by a new one, so a fresh load does not mix with earlier results; a
        // screen still holding an old list keeps the old one.
        AppConfig.homeTodayGifs = new ArrayList();
        AppConfig.homeLatestGifs = new ArrayList();
        AppConfig.homeMostViewedGifs = new ArrayList();
        AppConfig.homeMostRatedGifs = new ArrayList();
        AppConfig.homeGoodMorningGifs = new ArrayList();
        AppConfig.homeGoodNightGifs = new ArrayList();
        AppConfig.homeWallpapers = new ArrayList();
        AppConfig.homeLiveWallpapers = new ArrayList();
        AppConfig.homeMessages = new ArrayList();
        AppConfig.homeFestivalMessages = new ArrayList();
        AppConfig.homeGoodMorningMessages = new ArrayList();
        AppConfig.homeGoodNightMessages = new ArrayList();
        AppConfig.homeRecentMessages = new ArrayList();
        HomeDataLoader homeDataLoader = new HomeDataLoader(splashActivity, new SplashLoadCallback(splashActivity, 5));
        // The URL carries dayOfWeek and hourOfDay, which onCreate sets, so onCreate must have run
        // before loadData.
        String url = AppConfig.primaryBaseUrl + AppConfig.homeGifPath
                + "&day=" + AppConfig.dayOfWeek
                + "&hr=" + AppConfig.hourOfDay;
        // onStart runs on the calling thread before the load is queued on the executor.
        homeDataLoader.listener.onStart();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each call creates a new single-thread executor, which ends once the load has run.
        executor.execute(new BackgroundTask(11, homeDataLoader, url));
        executor.shutdown();
    }

    // The app feed failed on the primary server: the fallback server becomes the primary one and
    // is asked once more.
    public static void loadBackup(SplashActivity activity) {
        // From here on primaryBaseUrl is the fallback, so later requests in this process, loadData
        // included, go to it; fallbackBaseUrl is left unchanged, so a second call asks the same
        // server again.
        AppConfig.primaryBaseUrl = AppConfig.fallbackBaseUrl;
        AppConfig.serverCode = AppConfig.fallbackServerCode;
        activity.backupLoader = new CategorySyncTask(activity, new SplashLoadCallback(activity, 3));
        String urlAppFeed = AppConfig.primaryBaseUrl + "api.php?pk=" + AppConfig.packageName + "&vc=" + AppConfig.versionCode
                + "&sto=" + "GG"
                + "&ln=" + AppConfig.languageCode;
        ((SplashLoadCallback) activity.backupLoader.listener).onStart();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTask(8, activity.backupLoader, urlAppFeed));
        executor.shutdown();
    }

    public static void waitForData(SplashActivity activity) {
        Log.d("MyTag", "[SplashActivity] run waitForDataToLoad");
        if (activity.dataLoaded) {
            Log.d("MyTag", "[SplashActivity] goto RunningApp");
            activity.openNextScreen();
        } else {
            // The delayed task is posted to the main thread's looper, one second later.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(activity, 14), 1000);
        }
    }

    public void openNextScreen() {
        if (this.categoryId.equals("0")) {
            if (this.homeGifLoaded) {
                Log.d("MyTag", "[SplashActivity] loadHomeGif ok goto Activity_TopMain");
                AppConfig.dashboardOpened = true;
                safedkStartActivity(this, new Intent(this, Activity_TopMain.class));
                finish();
            } else {
                Log.w("MyTag", "[SplashActivity] loadHomeGif failed goto MainActivity");
                AppConfig.dashboardOpened = false;
                safedkStartActivity(this, new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            Log.d("MyTag", "[SplashActivity] cid <> 0");
            Intent categoryIntent = new Intent(this, WallpaperByCatActivity.class);
            categoryIntent.putExtra("cid", this.categoryId);
            categoryIntent.putExtra("cname", this.categoryName);
            // Only the category route clears the task, so back from the category screen leaves the
            // app instead of returning to earlier screens; the other two routes just finish the
            // splash.
            categoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            safedkStartActivity(this, categoryIntent);
            finish();
        }
    }

    public void updateBackground() {
        RelativeLayout splashBg = findViewById(R.id.splashBg);
        LinearLayout linearLayoutBottom = findViewById(R.id.splashBanner);

        // Landscape switches to the landscape background and hides the bottom banner; portrait
        // only shows the banner again and leaves the background as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashBg.setBackground(getResources().getDrawable(R.drawable.bg_splash_top_land));
            linearLayoutBottom.setVisibility(View.GONE);
        } else {
            linearLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBackground();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        this.adManager = new AdManager(this, new SplashLoadCallback(this, 0), new SplashLoadCallback(this, 1));

        // Read once here, so loadData's day and hour stay fixed at the moment the splash was
        // created.
        Calendar current = Calendar.getInstance();
        // Day of week (1-7) and hour of day (0-23).
        AppConfig.dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
        AppConfig.hourOfDay = current.get(Calendar.HOUR_OF_DAY);

        // Offline, only the connection alert is shown: no preferences are read, nothing is loaded,
        // and no next screen is opened.
        if (this.adManager.isNetworkAvailable()) {
            updateBackground();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            AppConfig.userId = prefs.getString("userid", null);
            // ld_home defaults to true when the key has never been stored.
            AppConfig.initialized = prefs.getBoolean("ld_home", true);
            AppConfig.imageSize = prefs.getString("image_size", "Normal");
            AppConfig.messageSize = prefs.getString("mesg_size", "Large");

            // The stored image and message sizes are applied under the IMG and MSG keys.
            this.adManager.applySizeSetting("IMG", AppConfig.imageSize);
            this.adManager.applySizeSetting("MSG", AppConfig.messageSize);

            // On first run a random UUID is created and stored, so later launches reuse the same
            // id.
            if (AppConfig.userId == null) {
                AppConfig.userId = UUID.randomUUID().toString();
                prefs.edit().putString("userid", AppConfig.userId).apply();
            }

            TelephonyManager mTelephonyMgr;
            try {

                // If the package lookup fails, versionCode and the version name keep their earlier
                // values and the error is reported.
                AppConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                AppConfig.packageName = getApplicationContext().getPackageName();
                AppConfig.versionName = getPackageManager().getPackageInfo(
                        getPackageName(), 0).versionName;
                AppConfig.sdkVersion = Build.VERSION.SDK_INT;
                mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                mTelephonyMgr.getNetworkCountryIso();
                // The language is upper-cased for the feed's ln parameter; for example, en becomes
                // EN.
                AppConfig.languageCode = getResources().getConfiguration().locale.getLanguage().toUpperCase();


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                adManager.reportError("Splash", "initial_everything", e.toString());
            }

            LinearLayout actBanner = findViewById(R.id.actBanner);
            actBanner.setVisibility(View.VISIBLE);

            TextView tvVersion = findViewById(R.id.txt_version);

            // charAt(0) appends G, so version 1.0 shows as Version 1.0G; if the package lookup
            // failed and versionName was never set, the text shows null.
            tvVersion.setText("Version " + AppConfig.versionName + "GG".charAt(0));

            ArrayList serverUrls = new ArrayList();
            ArrayList serverCodes = new ArrayList();
            Random random = new Random();

            // The setting content.server (a system property) points both at another server.
            String server = System.getProperty("content.server");
            // Both entries fall back to fixed hosts when the property is unset.
            serverUrls.add(server != null ? server : "https://media1.example/");
            serverUrls.add(server != null ? server : "https://media2.example/");

            // Codes pair with the URLs by index, so the code chosen below always matches the
            // chosen URL.
            serverCodes.add("J");
            serverCodes.add("H");

            // A random server becomes the primary one, the next in the list the fallback.
            int serverCount = serverUrls.size();
            // With two servers, index 0 makes the first primary and the second fallback, and index
            // 1 the reverse; (index + 1) % serverCount wraps to the start.
            int index = random.nextInt(serverCount);
            AppConfig.chosenBaseUrl = (String) serverUrls.get(index);
            AppConfig.chosenServerCode = (String) serverCodes.get(index);
            AppConfig.primaryBaseUrl = AppConfig.chosenBaseUrl;
            AppConfig.serverCode = AppConfig.chosenServerCode;

            AppConfig.fallbackBaseUrl = (String) serverUrls.get((index + 1) % serverCount);
            AppConfig.fallbackServerCode = (String) serverCodes.get((index + 1) % serverCount);

            Log.d("MyTag", "[SplashActivity] SERV=" + AppConfig.serverCode + " BACK=" + AppConfig.fallbackServerCode);

            this.dataLoader = new CategorySyncTask(this, new SplashLoadCallback(this, 2));


            // The feed request carries the package name, version code, store code GG and language
            // code.
            String urlAppFeed = AppConfig.primaryBaseUrl + "api.php?pk=" + AppConfig.packageName + "&vc=" + AppConfig.versionCode
                    + "&sto=" + "GG"
                    + "&ln=" + AppConfig.languageCode;
            ((SplashLoadCallback) dataLoader.listener).onStart();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new BackgroundTask(8, this.dataLoader, urlAppFeed));
            executor.shutdown();


            Configuration config = getResources().getConfiguration();
            int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            // largeScreen is true for LARGE or XLARGE layouts, or when the smallest width is at
            // least 600dp; for example, a 600dp tablet qualifies even if its size bucket is
            // NORMAL. SearchWallActivity.configureGrid reads it.
            AppConfig.largeScreen = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || config.smallestScreenWidthDp >= 600;
            // The return skips the offline alert below.
            return;
        }

        this.adManager.showAlertDialog("Hi Dear,",
                getString(R.string.alert_check_connection), true);

    }

    // Logs the call through SafeDK before starting the activity.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
