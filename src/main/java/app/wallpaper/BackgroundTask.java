/*
 * Runs one of many unrelated background jobs, chosen by an integer type code, with two untyped
 * payloads (target and arg) that each branch casts to the classes it needs. The run() switch
 * handles several kinds of job: fetch-and-parse jobs that fill list holders or global ad config
 * and then post a LoadResultRunnable to the main looper, measurement setup and service calls, Play
 * services connection and sign-in callbacks, app set ID storage, WebView script evaluation, a
 * dispatcher drain loop and an executor wrapper. Callers must pair each type code with target and
 * arg of exactly the classes that branch expects, or run() fails with a ClassCastException.
 * Nothing is shared between branches except the static JsSupport flag and the static AppConfig
 * fields the config branch overwrites.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.measurement.InstallReferrerService;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.ListLoader;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.measurement.AppInfo;
import app.measurement.ClientSession;
import app.measurement.Component;
import app.measurement.ConditionalProperty;
import app.measurement.ConnectionManager;
import app.measurement.ConsentSettings;
import app.measurement.ConsentState;
import app.measurement.ConsentType;
import app.measurement.DelayedTask;
import app.measurement.EventInterceptor;
import app.measurement.EventService;
import app.measurement.FirstOpenStore;
import app.measurement.Flags;
import app.measurement.Initializer;
import app.measurement.LogArgument;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementContext;
import app.measurement.MetadataReader;
import app.measurement.ObjectUtils;
import app.measurement.PreferenceStore;
import app.measurement.RequestQueue;
import app.measurement.Scheduler;
import app.measurement.SchedulerClient;
import app.measurement.ScopedLogger;
import app.measurement.ScreenInfo;
import app.measurement.ScreenService;
import app.measurement.ServiceCallbackHolder;
import app.measurement.ServiceConnectionHolder;
import app.measurement.ServiceCoordinator;
import app.measurement.ServiceEngine;
import app.measurement.ServiceTaskRunner;
import app.measurement.StringPreference;
import app.measurement.ThreadUtils;
import app.measurement.UtilsHelper;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.DatabaseHelper;
import app.binder.ServiceProxy;

import home.HomeDataLoader;

import model.Category;
import model.GifItem;
import model.HouseAdItem;
import model.MessageItem;
import model.WallpaperItem;
import model.HdWallpaperItem;

import appset.AppSetIdException;
import appset.CategorySyncTask;

import model.AboutInfo;
import web.JsSupport;
import web.JsWebView;
import web.Registrar;
import web.ResultHolder;

import refs.ReferenceCallback;
import callbacks.ValueCallback;

import connection.ConnectionStatus;
import signin.SignInResult;
import api.ApiClient;

import ui.ActivityHolder;
import coroutines.Dispatcher;
import coroutines.ExceptionHandling;
import coroutines.BoundedDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import executor.GlideThreadFactory;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); 0 through 27 have their own cases, and any other value falls to
     * the default branch, which treats target as a GlideThreadFactory.
     */
    public final int type;
    /**
     * The object a branch acts on or fills; its class depends entirely on type, e.g. a ListLoader
     * for the list fetchers or a MeasurementContext for type 18.
     */
    public final Object target;
    /**
     * Usually the input of the job (a URL, a binder, a Runnable); it is not final because the type
     * 0 drain loop replaces it with each next task before running or re-dispatching.
     */
    public Object arg;

    /**
     * Stores the three values as given; run() does no checks until it casts them.
     */
    public BackgroundTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Takes arg before target; the boolean only gives this overload a distinct signature and is
     * not kept.
     */
    public BackgroundTask(int type, Object arg, Object target, boolean swapped) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Fixes the type at 17 so that run() goes to fetchInstallReferrer, with the callback holder as
     * target and the referrer binder as arg.
     */
    public BackgroundTask(ServiceCallbackHolder holder, InstallReferrerService binder, ServiceCallbackHolder connection) {
        this.type = 17;
        this.target = holder;
        this.arg = binder;
    }

    /**
     * Type 11: downloads the URL in arg with AdManager.fetchUrl, reads the "HD_WALLPAPER" object
     * and hands each named section to a static HomeDataLoader parser, which fills the matching
     * list on the loader. The parsers run in a fixed order inside one try block, so an exception
     * in a later section stops parsing there and leaves the earlier lists filled while success
     * stays false.
     */
    private final void applyHomeInfo() {
        HomeDataLoader loader = (HomeDataLoader) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        // A null response means the fetch produced nothing; parsing is skipped and the task
        // reports failure.
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response).getJSONObject("HD_WALLPAPER");
                HomeDataLoader.parseGifList(jsonObject, "today_homegif", loader.todayGifs);
                HomeDataLoader.parseGifList(jsonObject, "latest_homegif", loader.latestGifs);
                HomeDataLoader.parseGifList(jsonObject, "most_viewed_homegif", loader.mostViewedGifs);
                HomeDataLoader.parseGifList(jsonObject, "most_rated_homegif", loader.mostRatedGifs);
                HomeDataLoader.parseGifList(jsonObject, "gm_homegif", loader.goodMorningGifs);
                HomeDataLoader.parseGifList(jsonObject, "gn_homegif", loader.goodNightGifs);
                HomeDataLoader.parseWallpaperList(jsonObject, "wall_homegif", loader.wallpapers);
                HomeDataLoader.parseWallpaperList(jsonObject, "live_homegif", loader.liveWallpapers);
                HomeDataLoader.parseMessageList(jsonObject, "mesg_homegif", loader.messages);
                HomeDataLoader.parseMessageList(jsonObject, "mesgfest_homegif", loader.festivalMessages);
                HomeDataLoader.parseMessageList(jsonObject, "mesg_hrec", loader.recentMessages);
                HomeDataLoader.parseMessageList(jsonObject, "mesg_gm", loader.goodMorningMessages);
                HomeDataLoader.parseMessageList(jsonObject, "mesg_gn", loader.goodNightMessages);
                // Reached only when all thirteen sections parsed without throwing.
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posting through a main-looper Handler makes the result callback run on the UI thread; it
        // is posted on failure too, so the screen is always told the load ended.
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(10, this, success));
    }

    /**
     * Type 17: asks the install referrer service, through a binder proxy, for data about
     * holder.packageName. The request is a Bundle holding the package name, written into the
     * proxy's request parcel and sent as transaction 1. The reply is read back as a Bundle, and a
     * null reply is logged as an error. Any exception raised by the transaction is caught and
     * logged together with its message. The method must run on the measurement worker thread,
     * which the initializer checks both before the call and after it.
     */
    private final void fetchInstallReferrer() {
        ServiceCallbackHolder holder = (ServiceCallbackHolder) this.target;
        ConsentState parent = holder.parent;
        InstallReferrerService binder = (InstallReferrerService) this.arg;
        MeasurementContext measurement = parent.owner;
        Initializer initializer = measurement.initializer;
        MeasurementContext.checkInitialized(initializer);
        initializer.checkOnWorkerThread();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", holder.packageName);
        try {
            ServiceProxy proxy = (InstallReferrerServiceProxy) binder;
            Parcel request = proxy.newRequestParcel();
            com.google.android.gms.internal.measurement.Parcels.writeParcelable(request, bundle);
            Parcel reply = proxy.transact(1, request);
            Bundle result = (Bundle) com.google.android.gms.internal.measurement.Parcels.readParcelable(reply, Bundle.CREATOR);
            // The reply parcel is recycled once the Bundle has been read from it, so it must not
            // be touched afterwards.
            reply.recycle();
            if (result == null) {
                MeasurementLogger logger = measurement.logger;
                MeasurementContext.checkInitialized(logger);
                logger.error.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            MeasurementLogger logger = measurement.logger;
            MeasurementContext.checkInitialized(logger);
            String message = e.getMessage();
            logger.error.logValue(message, "Exception occurred while retrieving the Install Referrer");
        }
        Initializer initializer2 = measurement.initializer;
        MeasurementContext.checkInitialized(initializer2);
        initializer2.checkOnWorkerThread();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Type 14: fills holder.items with MessageItem objects built from the "mesg_item" array under
     * "HD_WALLPAPER". getString throws when a key is missing, so an entry without tags, lang,
     * author, mesg or mean ends the loop. Items added before it stay in the list while success
     * stays false.
     */
    private final void loadMessages() {
        ListLoader holder = (ListLoader) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONObject("HD_WALLPAPER").getJSONArray("mesg_item");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String tags = jsonObject.getString("tags");
                    // Only the presence of "lang" is checked; its value is dropped, but a missing
                    // key still aborts the parse.
                    jsonObject.getString("lang");
                    String author = jsonObject.getString("author");
                    String message = jsonObject.getString("mesg");
                    String meaning = jsonObject.getString("mean");
                    Random random = new Random();
                    // Alpha is fixed at 190 and each channel is nextInt(191), so it falls in
                    // 0..190; one draw could give argb(190, 12, 150, 77). No channel reaches 255,
                    // and each message gets its own fresh Random.
                    int color = Color.argb(190, random.nextInt(191), random.nextInt(191), random.nextInt(191));
                    MessageItem messageItem = new MessageItem(tags, author, message, meaning, color);
                    ((ArrayList) holder.items).add(messageItem);
                }
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted on the main looper whether or not parsing worked, carrying the success flag.
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(13, this, success));
    }

    /**
     * Type 18: builds and initializes the measurement components and then brings the app to a
     * running state. It first creates RequestQueue, AppInfo, ConnectionManager and
     * ServiceCoordinator and stores each one on the context. Next it initializes the utils,
     * preference and app-identity components in place, then logs status, resolves consent and
     * records first open. Last, it either reports why uploading is impossible or reconciles stored
     * app IDs and starts sessions. The steps rely on this order; for example, the identity block
     * reads measurement.appInfo, assigned a few lines earlier. Each in-place block throws "Can't
     * initialize twice" if repeated, so the task may run only once per context.
     */
    private final void initializeMeasurement() {
        MeasurementContext measurement = (MeasurementContext) this.target;
        Initializer initializer = measurement.initializer;
        MeasurementContext.checkInitialized(initializer);
        initializer.checkOnWorkerThread();
        MetadataReader metadata = measurement.metadata;
        // Each new component is initialized before being published on the context, so later steps
        // never see a half-built one.
        RequestQueue requestQueue = new RequestQueue(measurement);
        requestQueue.initialize();
        measurement.requestQueue = requestQueue;
        MeasurementConfig config = (MeasurementConfig) this.arg;
        AppInfo appInfo = new AppInfo(measurement, config.versionId);
        appInfo.initialize();
        measurement.appInfo = appInfo;
        ConnectionManager connectionManager = new ConnectionManager(measurement);
        connectionManager.initialize();
        measurement.connectionManager = connectionManager;
        ServiceCoordinator serviceCoordinator = new ServiceCoordinator(measurement);
        serviceCoordinator.initialize();
        measurement.serviceCoordinator = serviceCoordinator;
        UtilsHelper utilsHelper = measurement.utils;
        // Guards against a second initialization of the shared utils component.
        if (utilsHelper.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utilsHelper.checkOnWorkerThread();
        // The random id seed must be non-zero: a zero draw is retried once, and if the retry is
        // also zero a warning is logged and zero is stored anyway.
        Random random = new SecureRandom();
        long seed = random.nextLong();
        if (seed == 0L) {
            seed = random.nextLong();
            if (seed == 0L) {
                MeasurementLogger utilsLogger = ((MeasurementContext) utilsHelper.owner).logger;
                MeasurementContext.checkInitialized(utilsLogger);
                utilsLogger.warn.log("Utils falling back to Random for random id");
            }
        }
        utilsHelper.randomSeed.set(seed);
        MeasurementContext utilsOwner = (MeasurementContext) utilsHelper.owner;
        // Each component reports through onComponentInitialized; the tally is compared with
        // expectedComponents further down.
        utilsOwner.onComponentInitialized();
        utilsHelper.initialized = true;
        PreferenceStore preferenceStore = measurement.preferences;
        if (preferenceStore.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A private preferences file holds all persisted measurement state used below (consent,
        // app ids, first open, rollouts).
        preferenceStore.sharedPreferences = ((MeasurementContext) preferenceStore.owner).context
                .getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        // Reads the flag before writing it, so hasBeenOpened is false only on the very first
        // launch; apply() writes asynchronously.
        preferenceStore.hasBeenOpened = preferenceStore.sharedPreferences.getBoolean("has_been_opened", false);
        if (!preferenceStore.hasBeenOpened) {
            SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // Negative flag values are clamped to 0, but checkArgument then requires a positive value,
        // so a zero or negative flag makes initialization throw IllegalArgumentException here.
        long maxDuration = Math.max(0L, ((Long) Flags.registry.get(null)).longValue());
        rb healthMonitor = new rb();
        healthMonitor.g = preferenceStore;
        Preconditions.checkNotEmpty("health_monitor");
        Preconditions.checkArgument(maxDuration > 0L);
        // The health monitor keeps its start time, count and value under these three preference
        // keys.
        healthMonitor.c_2 = "health_monitor:start";
        healthMonitor.d = "health_monitor:count";
        healthMonitor.f = "health_monitor:value";
        healthMonitor.b = maxDuration;
        preferenceStore.healthMonitor = healthMonitor;
        ((MeasurementContext) preferenceStore.owner).onComponentInitialized();
        preferenceStore.initialized = true;
        AppInfo identity = measurement.appInfo;
        if (identity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        MeasurementContext owner = (MeasurementContext) identity.owner;
        Context appContext = owner.context;
        String resourcePackage = owner.gmpAppId;
        String packageName = appContext.getPackageName();
        Context packageContext = owner.context;
        PackageManager packageManager = packageContext.getPackageManager();
        MeasurementLogger ownerLogger = owner.logger;
        // Defaults used when the package manager is missing or a lookup fails: version code
        // Integer.MIN_VALUE, name "Unknown", installer "unknown".
        int versionCode = Integer.MIN_VALUE;
        String versionName = "Unknown";
        String installer = "unknown";
        if (packageManager == null) {
            MeasurementContext.checkInitialized(ownerLogger);
            LogArgument appId = MeasurementLogger.sanitize(packageName);
            ownerLogger.error.logValue(appId, "PackageManager is null, app identity information might be inaccurate. appId");
        } else {
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                MeasurementContext.checkInitialized(ownerLogger);
                LogArgument appId = MeasurementLogger.sanitize(packageName);
                ownerLogger.error.logValue(appId, "Error retrieving app installer package name. appId");
            }
            // Normalizes the installer: null (no installer recorded) becomes "manual_install", the
            // Play Store package becomes an empty string, and any other installer name is kept as
            // is.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            String appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty application label is recorded as "Unknown".
                    appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                MeasurementContext.checkInitialized(ownerLogger);
                LogArgument appId = MeasurementLogger.sanitize(packageName);
                ownerLogger.error.logValues(appId, "Error retrieving package info. appId, appName", appName);
            }
        }
        identity.packageName = packageName;
        identity.installerPackageName = installer;
        identity.versionName = versionName;
        identity.versionCode = versionCode;
        identity.versionTimestamp = 0L;
        // The override id is used only when it is non-empty and the origin is exactly "am".
        String appIdOverride = owner.appInstanceId;
        boolean useOverride = !TextUtils.isEmpty(appIdOverride) && "am".equals(owner.origin);
        // The status only chooses a log message: codes 0 to 7 have their own text, any other value
        // is reported as denied storage consent, and status 0 also enables the extra log further
        // down.
        int status = owner.getStatus();
        switch (status) {
            case 0:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.verbose.log("App measurement collection enabled");
                break;
            case 1:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.info.log("App measurement deactivated via the manifest");
                break;
            case 2:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.verbose.log("App measurement deactivated via the init parameters");
                break;
            case 3:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.info.log("App measurement disabled via the manifest");
                break;
            case 5:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.verbose.log("App measurement disabled via the init parameters");
                break;
            case 6:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.info.log("App measurement disabled via the global data collection setting");
                break;
            default:
                MeasurementContext.checkInitialized(ownerLogger);
                ownerLogger.info.log("App measurement disabled due to denied storage consent");
                break;
        }
        // Both ids start empty; the override fills admobAppId first, but a non-empty fetched app
        // id replaces it with the resource lookup, which may yield null.
        identity.gmpAppId = "";
        identity.admobAppId = "";
        if (useOverride) {
            identity.admobAppId = appIdOverride;
        }
        try {
            String fetchedAppId = ObjectUtils.fetchAppId(packageContext, resourcePackage);
            identity.gmpAppId = !TextUtils.isEmpty(fetchedAppId) ? fetchedAppId : "";
            if (!TextUtils.isEmpty(fetchedAppId)) {
                Resources resources = packageContext.getResources();
                // The "admob_app_id" string resource is looked up in resourcePackage, or in the
                // package ObjectUtils resolves when resourcePackage is empty.
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? ObjectUtils.resolveAppId(packageContext) : resourcePackage);
                String admobAppId;
                // getIdentifier returns 0 when no such resource exists, which leaves admobAppId
                // null.
                if (identifier != 0) {
                    try {
                        admobAppId = resources.getString(identifier);
                    } catch (Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                identity.admobAppId = admobAppId;
            }
            if (status == 0) {
                MeasurementContext.checkInitialized(ownerLogger);
                // Logs the gmp app id, or the admob id when the gmp id is empty.
                ownerLogger.verbose.logValues(identity.packageName, "App measurement enabled for app package, google app id",
                        TextUtils.isEmpty(identity.gmpAppId) ? identity.admobAppId : identity.gmpAppId);
            }
        } catch (IllegalStateException e) {
            MeasurementContext.checkInitialized(ownerLogger);
            LogArgument appId = MeasurementLogger.sanitize(packageName);
            ownerLogger.error.logValues(appId, "Fetching Google App Id failed with exception. appId", e);
        }
        identity.safelistedEvents = null;
        MetadataReader ownerMetadata = owner.metadata;
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        // The "analytics.safelisted_events" metadata entry holds a string-array resource id, not
        // the names themselves.
        BaseBundle metadataBundle = ownerMetadata.loadBundle();
        MeasurementContext metadataOwner = (MeasurementContext) ownerMetadata.owner;
        Integer resourceId;
        if (metadataBundle == null) {
            MeasurementLogger metadataLogger = metadataOwner.logger;
            MeasurementContext.checkInitialized(metadataLogger);
            metadataLogger.error.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadataBundle.containsKey("analytics.safelisted_events")) {
            resourceId = metadataBundle.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        List list;
        if (resourceId != null) {
            try {
                // A missing resource is logged and treated like no list at all.
                String[] stringArray = metadataOwner.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    list = Arrays.asList(stringArray);
                } else {
                    list = null;
                }
            } catch (Resources.NotFoundException e) {
                MeasurementLogger metadataLogger = metadataOwner.logger;
                MeasurementContext.checkInitialized(metadataLogger);
                metadataLogger.error.logValue(e, "Failed to load string array from metadata: resource not found");
                list = null;
            }
        } else {
            list = null;
        }
        // The list is only kept when it is missing or every event name in it is valid.
        skipSafelist: {
            // Exhausting the iterator breaks out of applySafelist and falls through to the
            // assignment; an empty list, or any name rejected by isValidName, breaks out of
            // skipSafelist and leaves the field null. A null list skips both checks and assigns
            // null.
            applySafelist: {
                if (list != null) {
                    if (list.isEmpty()) {
                        MeasurementContext.checkInitialized(ownerLogger);
                        ownerLogger.notice.log("Safelisted event list is empty. Ignoring");
                        break skipSafelist;
                    }
                    Iterator iterator = list.iterator();
                    String eventName;
                    UtilsHelper ownerUtils;
                    do {
                        if (!iterator.hasNext()) {
                            break applySafelist;
                        }
                        eventName = (String) iterator.next();
                        ownerUtils = owner.utils;
                        MeasurementContext.checkNotNull(ownerUtils);
                    } while (ownerUtils.isValidName("safelisted event", eventName));
                    break skipSafelist;
                }
            }
            identity.safelistedEvents = list;
        }
        if (packageManager != null) {
            // Stored as 1 or 0 rather than a boolean; without a package manager the app is counted
            // as not instant.
            identity.instantApp = InstantApps.isInstantApp(packageContext) ? 1 : 0;
        } else {
            identity.instantApp = 0;
        }
        owner.onComponentInitialized();
        identity.initialized = true;
        MeasurementLogger mainLogger = measurement.logger;
        MeasurementContext.checkInitialized(mainLogger);
        metadata.getVersion();
        // A fixed constant is logged as the version; the getVersion() result on the line above is
        // not used.
        Long version = 73000L;
        ScopedLogger info = mainLogger.info;
        info.logValue(version, "App measurement initialized, version");
        MeasurementContext.checkInitialized(mainLogger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugAppName = appInfo.getDebugAppName();
        // The debug-mode hints appear only when no app instance id was supplied; faster logging
        // counts as on when the system property equals the debug app name.
        if (TextUtils.isEmpty(measurement.appInstanceId)) {
            if (!TextUtils.isEmpty(debugAppName)
                    && utilsOwner.metadata.getSystemProperty("debug.firebase.analytics.app").equals(debugAppName)) {
                MeasurementContext.checkInitialized(mainLogger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementContext.checkInitialized(mainLogger);
                info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(debugAppName)));
            }
        }
        MeasurementContext.checkInitialized(mainLogger);
        mainLogger.debug.log("Debug-level message logging enabled");
        int expectedComponents = measurement.expectedComponents;
        AtomicInteger initializedComponents = measurement.initializedComponents;
        // A count mismatch is only logged; ready is still set on the next line.
        if (expectedComponents != initializedComponents.get()) {
            MeasurementContext.checkInitialized(mainLogger);
            Integer expected = measurement.expectedComponents;
            Integer initialized = initializedComponents.get();
            mainLogger.error.logValues(expected, "Not all components initialized", initialized);
        }
        measurement.ready = true;
        InitializationParams initParams = config.remoteConfig;
        Initializer initializer2 = measurement.initializer;
        MeasurementContext.checkInitialized(initializer2);
        initializer2.checkOnWorkerThread();
        MeasurementContext.checkNotNull(preferenceStore);
        ConsentSettings consentSettings = preferenceStore.getConsentSettings();
        preferenceStore.checkOnWorkerThread();
        SharedPreferences sharedPreferences = preferenceStore.getPreferences();
        // 100 serves as the fallback consent source and as the default when none is stored.
        int consentSource = 100;
        int storedConsentSource = sharedPreferences.getInt("consent_source", 100);
        Object metadataOwnerRef = metadata.owner;
        Boolean defaultAdStorage = metadata.getBooleanFlag("google_analytics_default_allow_ad_storage");
        Boolean defaultAnalyticsStorage = metadata.getBooleanFlag("google_analytics_default_allow_analytics_storage");
        long startTime = measurement.startTime;
        EventService eventService = measurement.eventService;
        ConsentSettings newConsent;
        // Consent is picked in priority order. Manifest defaults win first, with source -10, when
        // either flag exists and the store accepts -10. Next, with an app id and a stored source
        // from the listed set, DEFAULT consent is applied directly. Otherwise, with no app id,
        // extras from the init params are used with source 30, unless they equal DEFAULT.
        if ((defaultAdStorage != null || defaultAnalyticsStorage != null) && preferenceStore.canOverrideConsent(-10)) {
            newConsent = new ConsentSettings(defaultAdStorage, defaultAnalyticsStorage);
            consentSource = -10;
        } else if (!TextUtils.isEmpty(measurement.getAppInfo().getAppId())
                && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10
                || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
            MeasurementContext.checkCreated(eventService);
            eventService.setConsent(ConsentSettings.DEFAULT, -10, startTime);
            newConsent = null;
        } else if (TextUtils.isEmpty(measurement.getAppInfo().getAppId()) && initParams != null) {
            Bundle consentBundle = initParams.extras;
            if (consentBundle != null && preferenceStore.canOverrideConsent(30)) {
                newConsent = ConsentSettings.fromBundle(consentBundle);
                if (!newConsent.equals(ConsentSettings.DEFAULT)) {
                    consentSource = 30;
                } else {
                    newConsent = null;
                }
            } else {
                newConsent = null;
            }
        } else {
            newConsent = null;
        }
        // A newly chosen consent is recorded with its source and becomes the effective setting
        // passed to applyConsent.
        if (newConsent != null) {
            MeasurementContext.checkCreated(eventService);
            eventService.setConsent(newConsent, consentSource, startTime);
            consentSettings = newConsent;
        }
        MeasurementContext.checkCreated(eventService);
        eventService.applyConsent(consentSettings);
        FirstOpenStore firstOpenStore = preferenceStore.firstOpenTime;
        // First open is written only when nothing is stored (0), so later launches keep the
        // original time.
        if (firstOpenStore.get() == 0L) {
            MeasurementContext.checkInitialized(mainLogger);
            Long firstOpen = startTime;
            mainLogger.verbose.logValue(firstOpen, "Persisting first open");
            firstOpenStore.set(startTime);
        }
        MeasurementContext.checkCreated(eventService);
        ConsentState consentState = eventService.consentState;
        // A stale consent record clears the stored consent diagnostics.
        if (consentState.hasConsentRecord() && consentState.isConsentStale()) {
            PreferenceStore ownerPreferences = consentState.owner.preferences;
            MeasurementContext.checkNotNull(ownerPreferences);
            ownerPreferences.consentDiagnostics.set(null);
        }
        // When measurement is off but canUpload() still reports true, the likely setup problems
        // are logged; when both are false, nothing is logged.
        if (!measurement.isEnabled()) {
            if (measurement.canUpload()) {
                MeasurementContext.checkNotNull(utilsHelper);
                if (!utilsHelper.hasPermission("android.permission.INTERNET")) {
                    MeasurementContext.checkInitialized(mainLogger);
                    mainLogger.error.log("App is missing INTERNET permission");
                }
                if (!utilsHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementContext.checkInitialized(mainLogger);
                    mainLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context measurementContext = measurement.context;
                // Receiver and service registration are checked only for non-instant apps on the
                // client side.
                if (!Wrappers.packageManager(measurementContext).isCallerInstantApp() && !metadata.isServiceSide()) {
                    if (!UtilsHelper.isReceiverEnabled(measurementContext)) {
                        MeasurementContext.checkInitialized(mainLogger);
                        mainLogger.error.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!UtilsHelper.isServiceEnabled(measurementContext)) {
                        MeasurementContext.checkInitialized(mainLogger);
                        mainLogger.error.log("AppMeasurementService not registered/enabled");
                    }
                }
                MeasurementContext.checkInitialized(mainLogger);
                mainLogger.error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            Component utilsComponent = utilsHelper;
            boolean noAppId = TextUtils.isEmpty(measurement.getAppInfo().getAppId());
            StringPreference appInstanceIdPref = preferenceStore.appInstanceId;
            // The block is skipped only when both the gmp app id and the admob app id are empty.
            updateAppIds: {
                if (noAppId) {
                    AppInfo currentInfo = measurement.getAppInfo();
                    currentInfo.ensureInitialized();
                    if (TextUtils.isEmpty(currentInfo.admobAppId)) {
                        break updateAppIds;
                    }
                }
                MeasurementContext.checkNotNull(utilsComponent);
                String currentAppId = measurement.getAppInfo().getAppId();
                preferenceStore.checkOnWorkerThread();
                String storedAppId = preferenceStore.getPreferences().getString("gmp_app_id", null);
                AppInfo currentInfo = measurement.getAppInfo();
                currentInfo.ensureInitialized();
                String currentAdmobAppId = currentInfo.admobAppId;
                preferenceStore.checkOnWorkerThread();
                // On a detected id change, stored state is wiped and the service reconnected.
                // first open is reset to this start, and the app instance id is cleared. Only
                // measurement_enabled survives.
                if (UtilsHelper.hasAppIdChanged(currentAppId, storedAppId, currentAdmobAppId,
                        preferenceStore.getPreferences().getString("admob_app_id", null))) {
                    MeasurementContext.checkInitialized(mainLogger);
                    mainLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                    preferenceStore.checkOnWorkerThread();
                    preferenceStore.checkOnWorkerThread();
                    Boolean measurementEnabled;
                    // Read before clear() because clear() also removes this key, which is written
                    // back afterwards.
                    if (preferenceStore.getPreferences().contains("measurement_enabled")) {
                        measurementEnabled = preferenceStore.getPreferences().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
                    editor.clear();
                    editor.apply();
                    if (measurementEnabled != null) {
                        preferenceStore.checkOnWorkerThread();
                        SharedPreferences.Editor enabledEditor = preferenceStore.getPreferences().edit();
                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                        enabledEditor.apply();
                    }
                    measurement.getStorage().clear();
                    measurement.serviceCoordinator.disconnectService();
                    measurement.serviceCoordinator.connectService();
                    firstOpenStore.set(startTime);
                    appInstanceIdPref.set(null);
                }
                // The current ids are written every time this block runs, so the next launch
                // compares against them.
                String appIdToStore = measurement.getAppInfo().getAppId();
                preferenceStore.checkOnWorkerThread();
                SharedPreferences.Editor appIdEditor = preferenceStore.getPreferences().edit();
                appIdEditor.putString("gmp_app_id", appIdToStore);
                appIdEditor.apply();
                AppInfo storedInfo = measurement.getAppInfo();
                storedInfo.ensureInitialized();
                String admobAppIdToStore = storedInfo.admobAppId;
                preferenceStore.checkOnWorkerThread();
                SharedPreferences.Editor admobEditor = preferenceStore.getPreferences().edit();
                admobEditor.putString("admob_app_id", admobAppIdToStore);
                admobEditor.apply();
            }
            // Without analytics storage consent, the stored app instance id is dropped before it
            // reaches the event service.
            if (!preferenceStore.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInstanceIdPref.set(null);
            }
            MeasurementContext.checkCreated(eventService);
            String appInstanceId = appInstanceIdPref.get();
            eventService.appInstanceId.set(appInstanceId);
            S2.c.b.zza();
            // When the feature is on and the remote config class cannot be loaded, any stored
            // rollouts are cleared with a warning.
            if (metadata.isFeatureEnabled(null, Flags.rolloutCleanup)) {
                MeasurementContext.checkNotNull(utilsComponent);
                try {
                    ((MeasurementContext) utilsComponent.owner).context.getClassLoader()
                            .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    StringPreference rollouts = preferenceStore.rollouts;
                    if (!TextUtils.isEmpty(rollouts.get())) {
                        MeasurementContext.checkInitialized(mainLogger);
                        mainLogger.warn.log("Remote config removed with active feature rollouts");
                        rollouts.set(null);
                    }
                }
            }
            // With no gmp or admob app id, the method marks measurement enabled and returns,
            // skipping deferral, onEnabled, session tracking and the service call.
            if (TextUtils.isEmpty(measurement.getAppInfo().getAppId())) {
                AppInfo currentInfo = measurement.getAppInfo();
                currentInfo.ensureInitialized();
                if (TextUtils.isEmpty(currentInfo.admobAppId)) {
                    preferenceStore.measurementEnabled.set(true);
                    return;
                }
            }
            boolean enabled = measurement.canUpload();
            SharedPreferences storedPreferences = preferenceStore.sharedPreferences;
            // The deferred-collection flag is written only once, when no value is stored and
            // metadata does not defer collection; it stores the inverse of canUpload().
            if ((storedPreferences == null ? true : !storedPreferences.contains("deferred_analytics_collection"))
                    && !metadata.isCollectionDeferred()) {
                preferenceStore.setMeasurementDeferred(!enabled);
            }
            if (enabled) {
                MeasurementContext.checkCreated(eventService);
                eventService.onEnabled();
            }
            // Session tracking starts, the app instance id is fetched, and the current session
            // snapshot is then sent through runOnService.
            Scheduler scheduler = measurement.scheduler;
            MeasurementContext.checkCreated(scheduler);
            scheduler.sessionTracker.start();
            measurement.getTaskRunner().fetchAppInstanceId(new AtomicReference<>());
            ServiceCoordinator taskRunner = measurement.getTaskRunner();
            Bundle sessionSnapshot = preferenceStore.sessionInfo.snapshot();
            taskRunner.checkOnWorkerThread();
            taskRunner.ensureInitialized();
            ClientSession clientSession = taskRunner.getClientSession(false);
            taskRunner.runOnService(new com.google.android.gms.common.api.internal.z_2(taskRunner, clientSession, sessionSnapshot, 12));
        }
        // Reached both on the measurement-disabled path and at the end of the enabled path.
        preferenceStore.measurementEnabled.set(true);
    }

    /**
     * Type 24: appends the Runnable in arg to the engine's pending list, creating the list on
     * first use, then asks the engine to run its pending tasks. It must run on the engine's
     * scheduler worker thread.
     */
    private final void queueServiceTask() {
        ServiceEngine engine = (ServiceEngine) this.target;
        engine.ensureReady();
        engine.getScheduler().checkOnWorkerThread();
        if (engine.pendingTasks == null) {
            engine.pendingTasks = new ArrayList<>();
        }
        engine.pendingTasks.add((Runnable) this.arg);
        engine.runPending();
    }

    /**
     * Type 25: installs the EventInterceptor from arg on the event service. Setting the same
     * instance again, or setting one when none is present, succeeds. Setting a different instance
     * while one is set fails checkState; this includes passing null.
     */
    private final void setEventInterceptor() {
        EventService eventService = ((AppMeasurementDynamiteService) this.target).measurementContext.eventService;
        MeasurementContext.checkCreated(eventService);
        EventInterceptor interceptor = (EventInterceptor) this.arg;
        eventService.checkOnWorkerThread();
        eventService.ensureInitialized();
        EventInterceptor current = eventService.interceptor;
        if (interceptor != current) {
            Preconditions.checkState(current == null, "EventInterceptor already set.");
        }
        eventService.interceptor = interceptor;
    }

    /**
     * Type 26: clears Glide's disk cache, finishes the activity held in arg, and ends the process
     * with System.exit(0). It must not run on the main thread, and no code after it runs.
     */
    private final void clearCacheAndExit() {
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(((MyApplication) this.target).getApplicationContext());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        ((Activity) ((ActivityHolder) this.arg).activity).finish();
        System.exit(0);
    }

    /**
     * Type 27: inserts one row into the gif table of the DatabaseHelper in target. Each field goes
     * through String.valueOf, so null becomes the text "null". sqlEscapeString then quotes the
     * value and doubles embedded quotes, so tags it's becomes 'it''s' and numbers are stored as
     * quoted text. Errors are only logged, and no result is posted.
     */
    private final void addGifToFavorites() {
        GifItem gif = (GifItem) this.arg;
        try {
            String sql = "INSERT INTO gif (gid, image, views, total_rate, avg_rate, total_download, tags, vip) VALUES ("
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.id)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.image)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.views)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.totalRate)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.avgRate)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.totalDownload)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.tags)) + ","
                    + DatabaseUtils.sqlEscapeString(String.valueOf(gif.vip)) + ")";
            ((DatabaseHelper) this.target).execute(sql);
            // The full statement is logged only after execute() returned without throwing.
            Log.d("Database", "Run=" + sql);
        } catch (Exception e) {
            Log.e("Database", "Error adding GIF to favorites: " + e.getMessage());
        }
    }

    /**
     * Type 10: fills holder.items with Category objects from the "HD_WALLPAPER" array. Spaces in
     * the image URL become %20, so "cat one.png" turns into "cat%20one.png". Any failure stops
     * parsing, keeps earlier items, and posts failure.
     */
    private final void loadGifCategories() {
        ListLoader holder = (ListLoader) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String categoryId = jsonObject.getString("gcat_id");
                    String categoryName = jsonObject.getString("category_name");
                    String categoryImage = jsonObject.getString("category_image").replace(" ", "%20");
                    String searchKeyword = jsonObject.getString("search_keyword");
                    Category category = new Category(categoryId, categoryName, categoryImage, searchKeyword);
                    ((ArrayList) holder.items).add(category);
                }
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(9, this, success));
    }

    /**
     * Type 12: fills holder.items with GifItem objects. vip is parsed from a string, so a
     * non-numeric value throws NumberFormatException, which the generic catch turns into failure.
     * An empty string fills the argument between rateAvg and tags.
     */
    private final void loadGifs() {
        ListLoader holder = (ListLoader) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String image = jsonObject.getString("gif_image").replace(" ", "%20");
                    String thumb = jsonObject.getString("gif_imagethumb").replace(" ", "%20");
                    String totalViews = jsonObject.getString("total_views");
                    String totalRate = jsonObject.getString("total_rate");
                    String rateAvg = jsonObject.getString("rate_avg");
                    String tags = jsonObject.getString("gif_tags");
                    int vip = Integer.parseInt(jsonObject.getString("vip"));
                    GifItem gifItem = new GifItem(id, image, thumb, totalViews, totalRate, rateAvg, "", tags, vip);
                    ((ArrayList) holder.items).add(gifItem);
                }
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(11, this, success));
    }

    /**
     * Type 13: fills holder.items with HdWallpaperItem objects. Both image URLs get spaces encoded
     * as %20, and a non-numeric vip aborts the parse like any missing key.
     */
    private final void loadWallpapers() {
        ListLoader holder = (ListLoader) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String categoryId = jsonObject.getString("cid");
                    String categoryName = jsonObject.getString("category_name");
                    String image = jsonObject.getString("wallpaper_image").replace(" ", "%20");
                    String thumb = jsonObject.getString("wallpaper_image_thumb").replace(" ", "%20");
                    String totalViews = jsonObject.getString("total_views");
                    String totalRate = jsonObject.getString("total_rate");
                    String totalDownload = jsonObject.getString("total_download");
                    String rateAvg = jsonObject.getString("rate_avg");
                    String tags = jsonObject.getString("wall_tags");
                    int vip = Integer.parseInt(jsonObject.getString("vip"));
                    HdWallpaperItem wallpaperItem = new HdWallpaperItem(id, categoryId, categoryName, image, thumb, totalViews,
                            totalRate, rateAvg, totalDownload, tags, vip);
                    ((ArrayList) holder.items).add(wallpaperItem);
                }
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(12, this, success));
    }

    /**
     * Type 15: each entry overwrites task.source with its MSG, so the last entry wins. The new
     * rate_avg is taken only when the message lacks "already rated"; for that message, task.result
     * keeps its previous value.
     */
    private final void submitRating() {
        sync.CategorySyncTask task = (sync.CategorySyncTask) this.target;
        String response = AdManager.fetchUrl((String) this.arg);
        boolean success = false;
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String message = jsonObject.getString("MSG");
                    task.source = message;
                    if (!message.contains("already rated")) {
                        task.result = jsonObject.getString("rate_avg");
                    }
                }
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(14, this, success));
    }

    /**
     * Type 22: sends the screen in arg to the bound ScreenService. With no service bound it logs
     * and returns without calling onServiceUsed. A null screen is sent as id 0 with null name and
     * class, and a RemoteException is logged instead of thrown.
     */
    private final void sendCurrentScreen() {
        ServiceCoordinator coordinator = (ServiceCoordinator) this.target;
        ScreenService service = coordinator.service;
        MeasurementContext owner = (MeasurementContext) coordinator.owner;
        if (service == null) {
            MeasurementLogger logger = owner.logger;
            MeasurementContext.checkInitialized(logger);
            logger.error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screen = (ScreenInfo) this.arg;
            if (screen == null) {
                service.setCurrentScreen(0L, null, null, owner.context.getPackageName());
            } else {
                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, owner.context.getPackageName());
            }
            coordinator.onServiceUsed();
        } catch (RemoteException e) {
            MeasurementLogger logger = ((MeasurementContext) coordinator.owner).logger;
            MeasurementContext.checkInitialized(logger);
            logger.error.logValue(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Dispatches on type; each case returns on its own, so no case falls through to the next.
     */
    @Override
    public final void run() {
        // Set only by the sign-in branch (case 3), where the returned binder is wrapped.
        com.google.android.gms.common.internal.AccountAccessorBinder accountAccessor = null;
        switch (type) {
            case 0:
                {
                    // count is never reset, so once 16 tasks have run, the dispatcher is asked
                    // after every further task.
                    int count = 0;
                    BoundedDispatcher bounded;
                    Dispatcher dispatcher;
                    // Runs queued tasks; after 16 tasks it yields back to the dispatcher when needed.
                    while (true) {
                        try {
                            ((Runnable) this.arg).run();
                        } catch (Throwable e) {
                            // A task that throws is reported to the coroutine exception handler,
                            // and the loop continues with the next task.
                            ExceptionHandling.handleException(EmptyCoroutineContext.INSTANCE, e);
                        }
                        bounded = (BoundedDispatcher) this.target;
                        Runnable next = bounded.nextTask();
                        // An empty queue ends the drain and frees this worker.
                        if (next == null) {
                            return;
                        }
                        // arg is replaced before any re-dispatch, so the re-dispatched run starts
                        // with the task still pending, not the one just finished.
                        this.arg = next;
                        if (++count < 16) {
                            continue;
                        }
                        dispatcher = bounded.dispatcher;
                        if (dispatcher.isDispatchNeeded(bounded)) {
                            break;
                        }
                    }
                    // The loop breaks only when the dispatcher wants to run things itself, so this
                    // runnable re-queues and returns instead of holding the thread.
                    dispatcher.dispatch(bounded, this);
                    return;
                }
            case 1:
                {
                    // Type 1: returns a stored app set ID while it is still fresh, otherwise
                    // creates and stores a new random UUID. Fresh means the current time is at or
                    // before the last-used time plus the fixed span: a last use at 1,000 ms gives
                    // an expiry of 33,696,001,000 ms. A missing last-used time (-1) gives expiry
                    // -1, which forces a new id.
                    CategorySyncTask task = (CategorySyncTask) this.arg;
                    Context context = (Context) task.source;
                    String appSetId = CategorySyncTask.getPreferences(context).getString("app_set_id", null);
                    long lastUsedTime = CategorySyncTask.getPreferences((Context) task.source).getLong("app_set_id_last_used_time", -1L);
                    long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                    TaskCompletionSource completion = (TaskCompletionSource) this.target;
                    if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                        try {
                            // Reusing an id refreshes its last-used time, which restarts its
                            // freshness window.
                            CategorySyncTask.updateLastUsedTime(context);
                        } catch (AppSetIdException e) {
                            completion.setException(e);
                            return;
                        }
                    } else {
                        appSetId = UUID.randomUUID().toString();
                        try {
                            // commit() rather than apply() writes synchronously and reports
                            // failure, which is turned into an exception on the task.
                            if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                                    .putString("app_set_id", appSetId).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                // With an empty package name, only the bare prefix is logged.
                                Log.e("AppSet",
                                        packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new AppSetIdException("Failed to store the app set ID.");
                            }
                            CategorySyncTask.updateLastUsedTime(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                    .commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        } catch (AppSetIdException e) {
                            // Any storage failure fails the task and returns without setting a
                            // result.
                            completion.setException(e);
                            return;
                        }
                    }
                    completion.setResult(new AppSetIdInfo(appSetId, 1));
                    return;
                }
            case 2:
                {
                    // Type 2: handles the connection result for one API. If no handler is
                    // registered for the key, the result is dropped. On success, a client that
                    // needs sign-in gets its remote service only when case 3 has already stored an
                    // account accessor, and case 3 makes the call itself if the connection is
                    // already marked connected. So whichever of the two runs second asks for the
                    // service.
                    com.google.android.gms.common.api.internal.ApiConnection connection = (com.google.android.gms.common.api.internal.ApiConnection) this.target;
                    com.google.android.gms.common.api.internal.ApiHandler apiHandler = (com.google.android.gms.common.api.internal.ApiHandler) connection.manager.handlers.get(connection.apiKey);
                    if (apiHandler != null) {
                        ConnectionStatus result = (ConnectionStatus) this.arg;
                        if (result.errorCode == 0) {
                            connection.connected = true;
                            ApiClient client = connection.client;
                            if (client.requiresSignIn()) {
                                if (connection.connected) {
                                    com.google.android.gms.common.internal.AccountAccessorBinder storedAccessor = connection.accountAccessor;
                                    if (storedAccessor != null) {
                                        client.getRemoteService(storedAccessor, connection.scopes);
                                    }
                                }
                            } else {
                                try {
                                    // Clients that need no sign-in ask with a null accessor and
                                    // their connectionless scopes.
                                    client.getRemoteService(null, client.getConnectionlessScopes());
                                } catch (SecurityException e) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    // A SecurityException disconnects the client and reports
                                    // failure through the handler with status code 10.
                                    client.disconnect("Failed to get service from broker.");
                                    apiHandler.onConnectionFailed(new ConnectionStatus(10), null);
                                }
                            }
                        } else {
                            apiHandler.onConnectionFailed(result, null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Type 3: handles the sign-in result. A failed status, or a successful sign-in
                    // whose account resolution failed, is passed to onSignInFailed. The returned
                    // accessor binder and the coordinator's scopes are stored on the connection,
                    // and the service is requested at once if the connection is already up. The
                    // sign-in client is disconnected on every path, including the early return.
                    SignInResult response = (SignInResult) this.arg;
                    ConnectionStatus status = response.status;
                    SignInCoordinator coordinator = (SignInCoordinator) this.target;
                    if (status.errorCode == 0) {
                        com.google.android.gms.common.internal.ResolveAccountResponse accountResponse = response.accountResponse;
                        Preconditions.checkNotNull(accountResponse);
                        ConnectionStatus accountStatus = accountResponse.status;
                        if (accountStatus.errorCode != 0) {
                            String statusText = String.valueOf(accountStatus);
                            Exception e = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText),
                                    e);
                            coordinator.connection.onSignInFailed(accountStatus);
                            coordinator.client.disconnect();
                            return;
                        }
                        com.google.android.gms.common.api.internal.ApiConnection connection = coordinator.connection;
                        IBinder binder = accountResponse.accountAccessor;
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            // An in-process binder is used directly; otherwise calls go through a
                            // proxy for the IAccountAccessor interface.
                            accountAccessor = localInterface instanceof com.google.android.gms.common.internal.AccountAccessorBinder
                                    ? (com.google.android.gms.common.internal.AccountAccessorBinder) localInterface
                                    : new com.google.android.gms.common.internal.AccountAccessorProxy(binder,
                                    "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        Set scopes;
                        if (accountAccessor != null && (scopes = coordinator.scopes) != null) {
                            connection.accountAccessor = accountAccessor;
                            connection.scopes = scopes;
                            if (connection.connected) {
                                connection.client.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            // A missing accessor or missing scopes counts as failure and is
                            // reported with status code 4.
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onSignInFailed(new ConnectionStatus(4));
                        }
                    } else {
                        coordinator.connection.onSignInFailed(status);
                    }
                    coordinator.client.disconnect();
                    return;
                }
            case 4:
                {
                    // Type 4: registers a callback bound to the holder's AtomicReference, plus a
                    // fallback callback, with the Registrar in target.
                    AtomicReference reference = ((ResultHolder) this.arg).reference;
                    ReferenceCallback callback = new ReferenceCallback(reference, 16);
                    ValueCallback fallback = new ValueCallback(17);
                    ((Registrar) this.target).register(callback, fallback);
                    return;
                }
            case 5:
                {
                    // Type 5: runs the script in target on the WebView in arg. The support check
                    // result is cached in a static field for the whole process, under a lock on
                    // JsSupport, so every WebView shares the first probe's answer. If unsupported,
                    // script f() is loaded as the URL javascript:f().
                    WebView webView = (JsWebView) this.arg;
                    String script = (String) this.target;
                    boolean evaluateSupported;
                    // Detects once whether evaluateJavascript is usable, falling back to javascript: URLs.
                    synchronized (JsSupport.class) {
                        if (JsSupport.evaluateSupported == null) {
                            try {
                                webView.evaluateJavascript("(function(){})()", null);
                                JsSupport.evaluateSupported = Boolean.TRUE;
                            } catch (IllegalStateException e) {
                                JsSupport.evaluateSupported = Boolean.FALSE;
                            }
                        }
                        evaluateSupported = JsSupport.evaluateSupported;
                    }
                    if (evaluateSupported) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl("javascript:".concat(script));
                    }
                    return;
                }
            case 6:
                {
                    // Type 6: each entry overwrites holder.rate, so the last total_rate wins; an
                    // empty array still reports success and leaves rate unchanged.
                    ListLoader holder = (ListLoader) this.target;
                    String response = AdManager.fetchUrl((String) this.arg);
                    boolean success;
                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                holder.rate = jsonArray.getJSONObject(i).getString("total_rate");
                            }
                            success = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            success = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                    new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(5, this, success));
                    return;
                }
            case 7:
                {
                    // Type 7: fills holder.items with WallpaperItem objects from the
                    // "4K_WALLPAPER" array. The counts use getInt, which throws on non-numeric
                    // values. Keys such as no, cat_id, tags and clname are read only to require
                    // that they exist.
                    ListLoader holder = (ListLoader) this.target;
                    String response = AdManager.fetchUrl((String) this.arg);
                    boolean success;
                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("4K_WALLPAPER");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                jsonObject.getString("no");
                                String imageId = jsonObject.getString("image_id");
                                String imageUrl = jsonObject.getString("image_url");
                                String thumbUrl = jsonObject.getString("image_thumb_url");
                                String imageName = jsonObject.getString("image_name");
                                String imageType = jsonObject.getString("type");
                                int viewCount = jsonObject.getInt("view_count");
                                int downloadCount = jsonObject.getInt("download_count");
                                int setCount = jsonObject.getInt("set_count");
                                int shareCount = jsonObject.getInt("share_count");
                                jsonObject.getString("cat_id");
                                jsonObject.getString("cat_name");
                                jsonObject.getString("tags");
                                jsonObject.getString("clid");
                                jsonObject.getString("clname");
                                int vip = jsonObject.getInt("vip");
                                WallpaperItem wallpaper = new WallpaperItem(imageId, imageName, imageUrl, thumbUrl, imageType,
                                        viewCount, downloadCount, setCount, shareCount, vip);
                                ((ArrayList) holder.items).add(wallpaper);
                            }
                            success = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                    new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(6, this, success));
                    return;
                }
            case 8:
                {
                    // Type 8: loads the app configuration JSON through the task's client and
                    // overwrites static AppConfig fields for each "HD_WALLPAPER" entry, so the
                    // last entry wins. House ads from the top-level "HDAff" array replace the
                    // stored list. An exception from the request is reported through
                    // AdManager.reportError.
                    String url = (String) this.arg;
                    sync.CategorySyncTask task;
                    AdManager adManager = new AdManager((Context) (task = (sync.CategorySyncTask) this.target).source);
                    HashMap params = new HashMap<>();
                    boolean success;
                    try {
                        // Any exception from the request is reported and counts as a failure, so the
                        // completion is still posted to the main thread.
                        JSONObject object = ((com.google.android.gms.common.internal.JsonClient) task.client).getJson(url, params);
                        if (object != null) {
                            try {
                                JSONArray jsonArray = object.getJSONArray("HD_WALLPAPER");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    jsonObject.getString("app_name");
                                    jsonObject.getString("app_logo");
                                    String description = jsonObject.getString("app_description");
                                    jsonObject.getString("app_version");
                                    String author = jsonObject.getString("app_author");
                                    jsonObject.getString("app_contact");
                                    jsonObject.getString("app_email");
                                    jsonObject.getString("app_website");
                                    jsonObject.getString("app_privacy_policy");
                                    jsonObject.getString("app_developed_by");
                                    AppConfig.aboutInfo = new AboutInfo(description, author);
                                    jsonObject.getString("app_version");
                                    Boolean.parseBoolean(jsonObject.getString("banner_ad"));
                                    AppConfig.adsEnabled = Boolean.parseBoolean(jsonObject.getString("interstital_ad"));
                                    AppConfig.altUsed = jsonObject.getString("alt_used");
                                    AppConfig.altStore = jsonObject.getString("alt_store");
                                    AppConfig.useGlide = jsonObject.getString("use_glide_imgloder").equals("1");
                                    jsonObject.getString("use_gifcat").equals("1");
                                    String connectionTimeout = jsonObject.getString("con_timeout");
                                    String apiNoUpdate = jsonObject.getString("api_dont_upd");
                                    // An empty string keeps the previous value, and any other
                                    // value must parse as an int: "15000" sets 15000, while "abc"
                                    // throws and ends parsing.
                                    AppConfig.connectionTimeout = !connectionTimeout.equals("") ? Integer.parseInt(connectionTimeout) : AppConfig.connectionTimeout;
                                    AppConfig.apiNoUpdate = !apiNoUpdate.equals("") ? Integer.parseInt(apiNoUpdate) : AppConfig.apiNoUpdate;
                                    AppConfig.bannerMode = Integer.parseInt(jsonObject.getString("ads_banner_mode"));
                                    AppConfig.adSwitches = jsonObject.getString("ads_inter_mode");
                                    AppConfig.itemAdInterval = Integer.parseInt(jsonObject.getString("interstital_ad_click"));
                                    AppConfig.categoryAdInterval = Integer.parseInt(jsonObject.getString("adshowcat"));
                                    // optString gives these ad unit ids placeholder text when the
                                    // key is absent; the alternative network ids instead keep
                                    // their previous values.
                                    AppConfig.admobBannerId = jsonObject.optString("banner_ad_id",
                                            "YOUR_BANNER_AD_UNIT_ID");
                                    AppConfig.admobInterstitialId = jsonObject.optString("interstital_ad_id",
                                            "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                    AppConfig.admobNativeId = jsonObject.optString("native_ad_id",
                                            "YOUR_NATIVE_AD_UNIT_ID");
                                    AppConfig.admobAppOpenId = jsonObject.optString("adopen_ad_id",
                                            "YOUR_APP_OPEN_AD_UNIT_ID");
                                    AppConfig.admobRewardedId = jsonObject.optString("reward_ad_id",
                                            "YOUR_REWARDED_AD_UNIT_ID");
                                    AppConfig.maxBannerAdId = jsonObject.optString("oth_banner_ad_id", AppConfig.maxBannerAdId);
                                    AppConfig.maxInterstitialAdId = jsonObject.optString("oth_interstital_ad_id", AppConfig.maxInterstitialAdId);
                                    AppConfig.maxNativeAdId = jsonObject.optString("oth_native_ad_id", AppConfig.maxNativeAdId);
                                    AppConfig.maxRewardedAdId = jsonObject.optString("oth_reward_ad_id", AppConfig.maxRewardedAdId);
                                    // With alt_used "Y", both URLs become altStore; any other
                                    // value builds the Play Store web and market URLs from the
                                    // package name.
                                    AppConfig.webUrl = "Y".equals(AppConfig.altUsed) ? AppConfig.altStore
                                            : "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;
                                    AppConfig.marketUrl = "Y".equals(AppConfig.altUsed) ? AppConfig.altStore : "market://details?id=" + AppConfig.packageName;
                                    JSONArray houseAdArray = object.getJSONArray("HDAff");
                                    ArrayList houseAds = new ArrayList<>();
                                    for (int j = 0; j < houseAdArray.length(); j++) {
                                        JSONObject houseAd = houseAdArray.getJSONObject(j);
                                        String title = houseAd.getString("adtt");
                                        String body = houseAd.getString("adbd");
                                        String advertiser = houseAd.getString("advt");
                                        String link = houseAd.getString("adul");
                                        String image = houseAd.getString("adimg");
                                        houseAds.add(new HouseAdItem(title, body, advertiser, link, image));
                                    }
                                    AppConfig.houseAds = houseAds;
                                }
                                success = true;
                            } catch (Exception e) {
                                // On a parse failure, only the store URLs are reset; AppConfig
                                // fields assigned before the exception keep their new values.
                                AppConfig.webUrl = "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;
                                AppConfig.marketUrl = "market://details?id=" + AppConfig.packageName;
                                e.printStackTrace();
                                success = false;
                            }
                        } else {
                            success = false;
                        }
                    } catch (Exception e) {
                        adManager.reportError("LoadInfo", "HTTP_REQUEST", e.getMessage());
                        success = false;
                    }
                    new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(7, this, success));
                    return;
                }
            case 9:
                {
                    // Type 9: each Category is added to task.result and also written through the
                    // task's DatabaseHelper. A failure partway leaves the earlier categories saved
                    // in both places while the task reports failure.
                    sync.CategorySyncTask task = (sync.CategorySyncTask) this.target;
                    String response = AdManager.fetchUrl((String) this.arg);
                    boolean success;
                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String categoryId = jsonObject.getString("cid");
                                String categoryName = jsonObject.getString("category_name");
                                String categoryThumb = jsonObject.getString("category_image_thumb").replace(" ", "%20");
                                jsonObject.getString("category_image_thumb").replace(" ", "%20");
                                String totalWallpapers = jsonObject.getString("category_total_wall");
                                Category categoryItem = new Category(categoryId, categoryName, categoryThumb, totalWallpapers);
                                ((ArrayList) task.result).add(categoryItem);
                                ((DatabaseHelper) task.database).addCategory(categoryItem);
                            }
                            success = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            success = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                    new Handler(Looper.getMainLooper()).post(new com.bumptech.glide.manager.LoadResultRunnable(8, this, success));
                    return;
                }
            // Codes 10 to 15 delegate to the list loaders above; each one posts its own result
            // code, which differs from the type code.
            case 10:
                loadGifCategories();
                return;
            case 11:
                applyHomeInfo();
                return;
            case 12:
                loadGifs();
                return;
            case 13:
                loadWallpapers();
                return;
            case 14:
                loadMessages();
                return;
            case 15:
                submitRating();
                return;
            case 16:
                {
                    ((SchedulerClient) this.arg).checkAlive();
                    if (ThreadUtils.isMainThread()) {
                        ((SchedulerClient) this.arg).getScheduler().post(this);
                    } else {
                        boolean wasScheduled = ((DelayedTask) this.target).scheduledTime != 0L;
                        ((DelayedTask) this.target).scheduledTime = 0L;
                        if (wasScheduled) {
                            ((DelayedTask) this.target).fire();
                        }
                    }
                    return;
                }
            case 17:
                fetchInstallReferrer();
                return;
            case 18:
                initializeMeasurement();
                return;
            case 19:
                {
                    // Type 19: a conditional property with a null value is cleared and any other
                    // value is set. The app id must be non-null, and a missing session silently
                    // skips both actions.
                    ServiceTaskRunner runner = (ServiceTaskRunner) this.target;
                    runner.engine.ensureReady();
                    ConditionalProperty property = (ConditionalProperty) this.arg;
                    Object value = property.property.getValue();
                    ServiceEngine engine = runner.engine;
                    if (value == null) {
                        String appId = property.appId;
                        Preconditions.checkNotNull(appId);
                        ClientSession session = engine.getSession(appId);
                        if (session != null) {
                            engine.clearConditionalProperty(property, session);
                        }
                    } else {
                        String appId = property.appId;
                        Preconditions.checkNotNull(appId);
                        ClientSession session = engine.getSession(appId);
                        if (session != null) {
                            engine.setConditionalProperty(property, session);
                        }
                    }
                    return;
                }
            case 20:
                {
                    // Type 20: stores the new linked app id. onAppIdChanged runs only when a
                    // previous id existed and differs: null to "a" does not call it, "a" to "b"
                    // does, and "a" to "a" does not.
                    Component eventComponent = (EventService) this.arg;
                    AppInfo appInfo = ((MeasurementContext) eventComponent.owner).getAppInfo();
                    String previousAppId = appInfo.linkedAppId;
                    String newAppId = (String) this.target;
                    boolean changed = previousAppId != null && !previousAppId.equals(newAppId);
                    appInfo.linkedAppId = newAppId;
                    if (changed) {
                        ((MeasurementContext) eventComponent.owner).getAppInfo().onAppIdChanged();
                    }
                    return;
                }
            case 21:
                ((EventService) this.target).setMeasurementEnabled((Boolean) this.arg, true);
                return;
            case 22:
                sendCurrentScreen();
                return;
            case 23:
                // Type 23: forwards the disconnected component name to the coordinator held by the
                // connection holder.
                ServiceCoordinator.onServiceDisconnected(((ServiceConnectionHolder) this.target).coordinator, (ComponentName) this.arg);
                return;
            case 24:
                queueServiceTask();
                return;
            case 25:
                setEventInterceptor();
                return;
            case 26:
                clearCacheAndExit();
                return;
            case 27:
                addGifToFavorites();
                return;
            default:
                {
                    // Every type outside 0 to 27 lands here: the Runnable in arg runs on a Glide
                    // executor thread. With preventNetwork set, StrictMode kills the process on
                    // any network access from this thread. A Throwable from the Runnable is
                    // swallowed, and logged only when the "GlideExecutor" tag is loggable at
                    // ERROR.
                    GlideThreadFactory factory = (GlideThreadFactory) this.target;
                    if (factory.preventNetwork) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                                .build());
                    }
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable e) {
                        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    return;
                }
        }
    }
}
