/*
 * Routes many unrelated callbacks through one object that holds an untyped payload in target and
 * an int code in type. The methods that switch on type (onAdFinished, onApplyWindowInsets,
 * onStart, toString, get) pick a branch by that code. The other methods cast target to one fixed
 * class, so each only works when the handler was built around an object of that class. Session
 * handling is split into steps: onSessionStart and checkForeground mark a session as pending, and
 * beginSession starts it and clears the flag. The stream readers build on one another, with
 * readUnsignedShort composed from two readUnsignedByte calls.
 */
package app.versions;

import analytics.ErrorListener;
import analytics.EventComponent;
import analytics.Flags;
import analytics.LoggingComponent;
import analytics.MeasurementComponent;
import app.measurement.MeasurementContext;
import app.measurement.ScopedLogger;
import app.measurement.MeasurementLogger;
import analytics.SessionComponent;
import analytics.SessionPrefs;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.api.ApiException;

import app.binder.ParcelUtils;
import app.binder.ServiceProxy;

import appset.AppSetClient;
import appset.AppSetServiceProxy;

import com.google.android.gms.appset.AppSetIdClient;

import app.callbacks.LoadCallback;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.bumptech.glide.manager.n_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.T2;
import com.google.android.gms.internal.measurement.ListLoader;
import com.google.android.gms.internal.measurement.w3;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.safedk.android.utils.Logger;

import app.ads.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import layout.TransientBottomBar;

import model.RewardEntry;
import model.WallpaperItem;

import navigation.MenuPresenter;

import provider.Checks;
import provider.ComponentProvider;
import provider.DelegateProvider;
import provider.InstanceProvider;
import provider.Node;
import provider.NodeProvider;
import provider.ScheduledProvider;
import provider.Scheduler;
import provider.Schedulers;

import reader.ByteReader;
import reader.EndOfFileException;

import zoom.ZoomAttacher;

/**
 * Shared callback implementation; the behaviour of each method depends on {@code type}
 * and on the object held in {@code target}.
 */
public final class DelegatingHandler implements 
        ByteReader, 
        OnApplyWindowInsetsListener,
        RemoteCall,
        Continuation,
        n_2,
        e_2,
        LoadCallback,
        InstanceProvider,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ComponentProvider,
        ErrorListener {

    /**
     * Payload that each method casts to the class it expects; a handler built around a different
     * object makes that method fail with ClassCastException.
     */
    public Object target;
    /**
     * Fixed at construction; the switching methods use it to decide how to treat target, and codes
     * that no case lists fall to their default branches.
     */
    public final int type;
    public static volatile DelegatingHandler instance;

    public DelegatingHandler(int type) {
        this.type = type;
        // Type 19 leaves target null, so get() throws IllegalStateException until a provider is
        // assigned; every other type starts with an empty HashSet, which a() exposes.
        switch (type) {
            case 19:
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    public Set a() {
        // Locks on the set itself, so code that mutates it should hold the same monitor. The
        // returned view is live: later additions show through it, but iterating it happens outside
        // this lock.
        synchronized ((HashSet)this.target) {
            return Collections.unmodifiableSet((HashSet)this.target);
        }
    }

    public DelegatingHandler(com.bumptech.glide.OptionsBuilder options) {
        // Type 10 snapshots the options into a new HashMap before wrapping it read-only, so later
        // changes to options.options don't reach this handler.
        this.type = 10;
        this.target = Collections.unmodifiableMap(new HashMap(options.options));
    }

    public DelegatingHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private void notifyAction(int code, String text) {}

    private void refresh() {}

    /**
     * Must run on the worker thread. If the stored session has not expired at the current
     * wall-clock time, nothing happens. Otherwise a new session is marked pending, and it is
     * started at once only when this process is in the foreground. In the background case the
     * pending flag stays set for a later onSessionStart to act on.
     */
    public void checkForeground() {
        SessionComponent component = (SessionComponent)this.target;
        component.checkOnWorkerThread();
        MeasurementContext measurementContext = (MeasurementContext)component.context;
        SessionPrefs prefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(prefs);
        // getClass() on the clock throws NullPointerException if no clock is set, before the
        // system time is read.
        measurementContext.clock.getClass();
        if (!prefs.isSessionExpired(System.currentTimeMillis()))
            return;
        prefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(prefs);
        prefs.newSessionPending.set(true);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info with the importance of the calling process, which is compared below against
        // the foreground level.
        ActivityManager.getMyMemoryState(info);
        if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            return;
        MeasurementLogger logger = measurementContext.logger;
        MeasurementContext.requireLogger(logger);
        logger.info.logMessage("Detected application was in foreground");
        measurementContext.clock.getClass();
        // Passes appInBackground as false because the process was just found to be in the
        // foreground.
        beginSession(System.currentTimeMillis(), false);
    }

    @Override
    public void onAdFinished(int code, String key) {
        // Starts at 1 so that "latest", whose case below assigns nothing, maps to 1 and opens
        // homeLatestGifs details.
        int index = 1;
        switch (this.type) {
            // Type 13 ignores the event entirely.
            case 13:
                break;
            case 14: {
                Wallpaper4KDetailsActivity activity = (Wallpaper4KDetailsActivity)this.target;
                // Only the keys "reward" and "back" are handled; any other key is ignored.
                if (!key.equals("reward")) {
                    if (!key.equals("back")) {
                        break;
                    }
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                // Unlocking happens only when the rewarded flag is already set. The item is marked
                // unlocked before updateButtonStates and startDownload so that both see it as
                // unlocked.
                if (AppConfig.userRewarded) {
                    // Photo items live in photoDetailsList, anything else in liveDetailsList, both
                    // indexed by the activity position.
                    if (activity.imageType.equals("photo")) {
                        WallpaperItem item = (WallpaperItem)AppConfig.photoDetailsList.get(activity.position);
                        item.unlocked = true;
                    } else {
                        WallpaperItem item = (WallpaperItem)AppConfig.liveDetailsList.get(activity.position);
                        item.unlocked = true;
                    }
                    activity.updateButtonStates();
                    activity.startDownload();
                }
                break;
            }
            case 27: {
                // Resolved in two steps: first the key becomes an index, then the index picks an
                // action, and code is passed on as a list position. For example, "rec_gm" gives 5,
                // which opens homeGoodMorningGifs details at position code. An unknown key gives
                // -1, which falls to the default branch and opens the "act_gif" screen.
                Activity_TopMain activity = (Activity_TopMain)this.target;
                switch (key) {
                    case "mPopular":
                        index = 0;
                        break;
                    case "latest":
                        break;
                    case "mRates":
                        index = 2;
                        break;
                    case "mRecGM":
                        index = 3;
                        break;
                    case "mRecGN":
                        index = 4;
                        break;
                    case "rec_gm":
                        index = 5;
                        break;
                    case "rec_gn":
                        index = 6;
                        break;
                    case "popular":
                        index = 7;
                        break;
                    case "mostrate":
                        index = 8;
                        break;
                    case "mesg":
                        index = 9;
                        break;
                    case "mMesg":
                        index = 10;
                        break;
                    case "today":
                        index = 11;
                        break;
                    case "mMesgFest":
                        index = 12;
                        break;
                    case "mMesgHrec":
                        index = 13;
                        break;
                    case "mLatest":
                        index = 14;
                        break;
                    case "mMesgGM":
                        index = 15;
                        break;
                    case "mMesgGN":
                        index = 16;
                        break;
                    case "4kwall":
                        index = 17;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        Activity_TopMain.openSearchGifs(activity, AppConfig.homeMostViewedGifs, activity.popularTitle);
                        break;
                    case 1: {
                        ArrayList list = AppConfig.homeLatestGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 2:
                        Activity_TopMain.openSearchGifs(activity, AppConfig.homeMostRatedGifs, activity.mostRateTitle);
                        break;
                    case 3:
                        Activity_TopMain.openSearchGifs(activity, AppConfig.homeGoodMorningGifs, activity.recGmTitle);
                        break;
                    case 4:
                        Activity_TopMain.openSearchGifs(activity, AppConfig.homeGoodNightGifs, activity.recGnTitle);
                        break;
                    case 5: {
                        ArrayList list = AppConfig.homeGoodMorningGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 6: {
                        ArrayList list = AppConfig.homeGoodNightGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 7: {
                        ArrayList list = AppConfig.homeMostViewedGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 8: {
                        ArrayList list = AppConfig.homeMostRatedGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 9:
                        // Clears the dashboard flag before leaving for another screen, as every
                        // branch that opens a separate screen here does.
                        AppConfig.onDashboard = false;
                        activity.adManager.openScreen("mesg_item");
                        break;
                    case 10:
                        Activity_TopMain.openMessageCatItem(activity, AppConfig.homeMessages, activity.mesgTitleOne);
                        break;
                    case 11: {
                        ArrayList list = AppConfig.homeTodayGifs;
                        activity.openGifDetails(list, code);
                        break;
                    }
                    case 12:
                        Activity_TopMain.openMessageCatItem(activity, AppConfig.homeFestivalMessages, activity.mesgTitleTwo);
                        break;
                    case 13:
                        Activity_TopMain.openMessageCatItem(activity, AppConfig.homeRecentMessages, activity.mesgTitleThree);
                        break;
                    case 14:
                        Activity_TopMain.openSearchGifs(activity, AppConfig.homeLatestGifs, activity.latestTitle);
                        break;
                    case 15:
                        Activity_TopMain.openMessageCatItem(activity, AppConfig.homeGoodMorningMessages, activity.mesgTitleFour);
                        break;
                    case 16:
                        Activity_TopMain.openMessageCatItem(activity, AppConfig.homeGoodNightMessages, activity.mesgTitleFive);
                        break;
                    case 17: {
                        activity.getClass();
                        AppConfig.onDashboard = false;
                        Intent intent = new Intent(activity, Activity4KWallpaper.class);
                        // For the 4K entry, code becomes the pager position of the new activity
                        // instead of a list index.
                        intent.putExtra("viewpager_pos", code);
                        safedkStartActivity(activity, intent);
                        break;
                    }
                    default:
                        AppConfig.onDashboard = false;
                        activity.adManager.openScreen("act_gif");
                        break;
                }
                return;
            }
            case 28: {
                // Only "search_gif" and "favorite" open a screen; other keys are ignored. Unlike
                // the other branches, this one uses the static helper and never reads target.
                if (!key.equals("search_gif")) {
                    if (key.equals("favorite")) {
                        GIFActivity.adHelper.openScreen("favorite");
                    }
                } else {
                    GIFActivity.adHelper.openScreen("search_gif");
                }
                return;
            }
            default: {
                // Every type not listed above, including any unexpected code, treats target as a
                // GIFsDetailsActivity.
                GIFsDetailsActivity activity = (GIFsDetailsActivity)this.target;
                if (!key.equals("reward")) {
                    if (key.equals("back")) {
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    }
                } else if (AppConfig.userRewarded) {
                    // Records the id and URL of the current GIF as unlocked, then shows the
                    // actions that were hidden until the reward was earned.
                    AppConfig.unlockedItems.add(new RewardEntry(activity.gifId, activity.gifUrl));
                    activity.setActionsVisible(true);
                }
                return;
            }
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        int high = this.readUnsignedByte();
        // Big-endian: the first byte is the high one. For example, bytes 0x01 then 0x02 give 0x01
        // << 8 | 0x02 = 258. End of stream on either byte propagates as EndOfFileException.
        return high << 8 | this.readUnsignedByte();
    }

    @Override
    public short readUnsignedByte() throws IOException {
        // InputStream.read returns 0 to 255 or -1. The -1 case is turned into EndOfFileException,
        // so callers never receive a negative value.
        int value = ((InputStream)this.target).read();
        if (value != -1) {
            return (short)value;
        }
        throw new EndOfFileException();
    }

    @Override
    public void logError(Bundle bundle, String origin) {
        // Only a call with an empty or null origin is accepted; any non-empty origin throws. The
        // bundle is logged as an "_err" event under origin "auto", stamped with the current
        // wall-clock time.
        EventComponent events = (EventComponent)this.target;
        if (!TextUtils.isEmpty(origin)) {
            events.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        MeasurementContext measurementContext = (MeasurementContext)events.context;
        measurementContext.clock.getClass();
        events.logEventWithFlags("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        // Keeps reading until length bytes are filled or the stream ends, and returns how many
        // bytes arrived, which can be fewer than length. For example, length 10 on a stream
        // holding 4 bytes returns 4. It throws only when the stream ends before any byte is read.
        // A length of 0 skips the loop and returns 0.
        int offset = 0;
        int count = 0;
        while (offset < length) {
            count = ((InputStream)this.target).read(buffer, offset, length - offset);
            if (count == -1) {
                break;
            } else {
                offset += count;
            }
        }
        if (offset == 0 && count == -1) {
            throw new EndOfFileException();
        } else {
            return offset;
        }
    }

    public void zoomBy(float scale, float focusX, float focusY) {
        ZoomAttacher attacher = (ZoomAttacher)this.target;
        // Zooming in is allowed only while the current scale is below maxScale, but zooming out
        // (scale < 1) is always allowed. The factor is applied around the focus point and then
        // pushed to the view by applyMatrix.
        if (attacher.getScale() < attacher.maxScale || scale < 1.0F) {
            attacher.getClass();
            attacher.scaleMatrix.postScale(scale, scale, focusX, focusY);
            attacher.applyMatrix();
        }
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        try {
            com.google.android.gms.common.internal.GmsClient client = (AppSetClient)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            ServiceProxy service = (AppSetServiceProxy)client.getService();
            service.getClass();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelUtils.marker;
            q_2 data = (q_2)this.target;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }

            try {
                // A one-way call returns without waiting and has no reply parcel. recycle runs in
                // finally, so the parcel is released even when transact throws.
                service.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }

            source.setResult(null);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as those from transact without wrapping them,
            // because accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementLogger getAnalytics() {
        // Gets the shared measurement context for the service held in target; the null arguments
        // leave any other setup to the context itself.
        MeasurementLogger logger = MeasurementContext.getInstance((Service)this.target, null, null).logger;
        MeasurementContext.requireLogger(logger);
        return logger;
    }

    public void logEvent(int level, String message, List list, boolean fromService, boolean fromClient) {
        // Maps level to a channel: 1 is debug, 2 is error, 4 is info, 5 is warning, and any other
        // level, including 3, is verbose. For errors and warnings fromService is checked first, so
        // it wins over fromClient. For example, level 2 with fromService false and fromClient true
        // uses the plain error channel, while fromClient false gives the internal one.
        int index = level - 1;
        MeasurementComponent component = (LoggingComponent)this.target;
        ScopedLogger channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                        MeasurementContext.requireLogger(logger);
                        channel = logger.verbose;
                    } else if (fromService) {
                        MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                        MeasurementContext.requireLogger(logger);
                        channel = logger.serviceWarning;
                    } else if (!fromClient) {
                        MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                        MeasurementContext.requireLogger(logger);
                        channel = logger.internalWarning;
                    } else {
                        MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                        MeasurementContext.requireLogger(logger);
                        channel = logger.warning;
                    }
                } else {
                    MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                    MeasurementContext.requireLogger(logger);
                    channel = logger.info;
                }
            } else if (fromService) {
                MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                MeasurementContext.requireLogger(logger);
                channel = logger.serviceError;
            } else if (!fromClient) {
                MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                MeasurementContext.requireLogger(logger);
                channel = logger.internalError;
            } else {
                MeasurementLogger logger = ((MeasurementContext)component.context).logger;
                MeasurementContext.requireLogger(logger);
                channel = logger.error;
            }
        } else {
            MeasurementLogger logger = ((MeasurementContext)component.context).logger;
            MeasurementContext.requireLogger(logger);
            channel = logger.debug;
        }

        // Between one and three values are passed with the message. An empty list, or one with
        // more than three values, logs the message alone and drops every value.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.logMessage(message);
                } else {
                    channel.logWithThreeValues(list.get(0), message, list.get(1), list.get(2));
                }
            } else {
                channel.logWithTwoValues(list.get(0), message, list.get(1));
            }
        } else {
            channel.logWithValue(list.get(0), message);
        }
    }

    public void onSessionStart(long timeMillis, boolean appInBackground) {
        // Requires the worker thread and an initialized component. An expired session is first
        // marked as needing renewal, and the tracker is reset only when the reset flag is on. The
        // last active time is always updated before the pending flag is checked. A session is then
        // begun if a new one is pending, whether it was flagged here or earlier, for example by
        // checkForeground.
        SessionComponent component = (SessionComponent)this.target;
        component.checkOnWorkerThread();
        component.checkInitialized();

        MeasurementContext measurementContext = (MeasurementContext)component.context;
        SessionPrefs prefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(prefs);
        if (prefs.isSessionExpired(timeMillis)) {
            SessionPrefs expiredPrefs = measurementContext.prefs;
            MeasurementContext.requireInitialized(expiredPrefs);
            expiredPrefs.newSessionPending.set(true);
            w3.a();
            if (measurementContext.config.getFlag(null, Flags.RESET_ON_EXPIRY)) {
                measurementContext.getSessionTracker().reset();
            }
        }
        SessionPrefs activePrefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(activePrefs);
        activePrefs.lastActiveTime.set(timeMillis);
        SessionPrefs pendingPrefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(pendingPrefs);
        if (pendingPrefs.newSessionPending.get()) {
            beginSession(timeMillis, appInBackground);
        }
    }

    public void beginSession(long timeMillis, boolean appInBackground) {
        // Returns early when measurement is disabled; the pending flag is then left set, so a
        // later call can still start the session.
        SessionComponent component = (SessionComponent)this.target;
        component.checkOnWorkerThread();
        MeasurementContext measurementContext = (MeasurementContext)component.context;
        if (!measurementContext.isEnabled()) {
            return;
        }
        SessionPrefs prefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(prefs);
        prefs.lastActiveTime.set(timeMillis);
        measurementContext.clock.getClass();
        // Only the logged message uses elapsed realtime; the session id and the event timestamps
        // all come from timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = measurementContext.logger;
        MeasurementContext.requireLogger(logger);
        Long elapsed = elapsedRealtime;
        logger.info.logWithValue(elapsed, "Session started, time");
        // The session id is timeMillis in whole seconds, truncated. For example, 5250 ms gives 5,
        // so two starts within the same second share an id.
        long sessionId = timeMillis / 1000L;
        Long sessionIdValue = sessionId;
        EventComponent events = measurementContext.events;
        MeasurementContext.requireEvents(events);
        events.setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
        SessionPrefs startedPrefs = measurementContext.prefs;
        MeasurementContext.requireInitialized(startedPrefs);
        // The pending flag is cleared before the "_s" event is logged, so any nested check during
        // logging does not start a second session.
        startedPrefs.newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // "_aib" is added only when both the flag is on and the caller reported the app as being
        // in the background; otherwise the key is absent rather than 0.
        if (measurementContext.config.getFlag(null, Flags.APP_IN_BACKGROUND) && appInBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventComponent sessionEvents = measurementContext.events;
        MeasurementContext.requireEvents(sessionEvents);
        sessionEvents.logEvent(timeMillis, bundle, "auto", "_s");
        ((T2)S2.c.b.zza()).getClass();
        if (measurementContext.config.getFlag(null, Flags.SESSION_REFERRER)) {
            SessionPrefs referrerPrefs = measurementContext.prefs;
            MeasurementContext.requireInitialized(referrerPrefs);
            String referrer = referrerPrefs.sessionReferrer.get();
            // An empty or missing stored referrer skips the "_ssr" event entirely.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventComponent referrerEvents = measurementContext.events;
                MeasurementContext.requireEvents(referrerEvents);
                referrerEvents.logEvent(timeMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 3 applies the insets to a NavigationView and consumes them; every other type treats
        // target as a TransientBottomBar and passes the insets on unchanged.
        switch (this.type) {
            case 3: {
                NavigationView navigationView = (NavigationView)this.target;
                // The Rect is created on the first call and reused on later calls.
                if (navigationView.insets == null)
                    navigationView.insets = new Rect();
                navigationView.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                MenuPresenter presenter = navigationView.presenter;
                presenter.getClass();
                int insetTop = insets.getSystemWindowInsetTop();
                // Top padding is changed only when the top inset changes. It is zero when the
                // header has children or the menu is not drawn behind the status bar; otherwise it
                // equals the inset.
                if (presenter.topInset != insetTop) {
                    presenter.topInset = insetTop;
                    int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.topInset;
                    presenter.menuView.setPadding(0, paddingTop, 0, presenter.menuView.getPaddingBottom());
                }
                // The bottom padding tracks the bottom inset on every call, unlike the top
                // padding, which is guarded above.
                presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                // Drawing is skipped when there are no system insets or no inset foreground to
                // paint into them.
                navigationView.setWillNotDraw(!insets.hasSystemWindowInsets() || navigationView.insetForeground == null);
                ViewCompat.postInvalidateOnAnimation(navigationView);
                // Returns a copy with the system window insets consumed, so they are not passed on
                // as unhandled.
                return insets.consumeSystemWindowInsets();
            }
            default: {
                int insetBottom = insets.getSystemWindowInsetBottom();
                TransientBottomBar bottomBar = (TransientBottomBar)this.target;
                // Stores bottom, left and right insets before updateMargins, which reads them; the
                // top inset is not used here.
                bottomBar.bottomInset = insetBottom;
                bottomBar.leftInset = insets.getSystemWindowInsetLeft();
                bottomBar.rightInset = insets.getSystemWindowInsetRight();
                bottomBar.updateMargins();
                return insets;
            }
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener)this.target).onConsentFormDismissed(formError);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference)this.target).set(consentForm);
    }

    @Override
    public void onStart() {
        // isInMultiWindowMode exists only from API 24, hence the version guard in each branch.
        // Type 14 does nothing here.
        switch (this.type) {
            case 13:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((Activity4KWallpaper)this.target).isInMultiWindowMode();
                }
                return;
            case 14:
                break;
            case 27:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((Activity_TopMain)this.target).isInMultiWindowMode();
                }
                break;
            case 28:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((GIFActivity)this.target).isInMultiWindowMode();
                }
                return;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((GIFsDetailsActivity)this.target).isInMultiWindowMode();
                }
                return;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative count skips nothing and returns 0. When skip makes no progress, one byte is
        // read to tell a stall from end of stream: -1 stops the loop, and otherwise that byte
        // counts as skipped. The return value is the number actually skipped. For example, count
        // 10 on a stream that ends after 7 bytes returns 7.
        if (count < 0L)
            return 0L;
        long remaining = count;
        while (remaining > 0L) {
            InputStream inputStream = (InputStream)this.target;
            long skipped = inputStream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            if (inputStream.read() == -1)
                break;
            remaining -= 1L;
        }
        return count - remaining;
    }

    @Override
    public Object then(Task task) {
        // Only failed, non-cancelled tasks whose exception is an ApiException are changed.
        // Successful, cancelled and other failed tasks pass through unchanged.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Status codes 43001, 43002, 43003 and 17 retry by requesting the app set ID again
                // from the client held by target. Codes 43000 and 15 are replaced with the
                // messages below, and any other code passes through unchanged.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app " +
                                "set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Tasks.forException(new Exception("The operation to get " +
                                "app set ID timed out. Please try again later."));
                    }
                } else {
                    task = ((AppSetIdClient) ((ListLoader) target).items).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (type) {
            case 4:
                // Type 4 shows target, which must be a String, in angle brackets; type 11 appends
                // the fragment to the default form.
                return "<" + (String)target + ">";
            case 11:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment)target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Type 15 wraps the parent of the target node, type 18 wraps the target handler with the
        // default scheduler, and type 19 delegates to its provider, failing while none is set.
        // Every other type returns target itself.
        switch (type) {
            case 15:
                return new NodeProvider((Node) ((Node) target).parent);
            case 18: {
                Scheduler scheduler = Schedulers.DEFAULT;
                Checks.requireNonNull(scheduler);
                return new ScheduledProvider((DelegatingHandler) target, scheduler);
            }
            case 19: {
                DelegateProvider provider = (DelegateProvider) target;
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.get();
            }
            default:
                return target;
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        // Logs a fixed marker line and then starts the activity; a null intent is logged but
        // otherwise ignored.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown as is. Because
        // callers write "throw sneakyThrow(x)", Java treats the branch as ending there.
        throw (T) thrown;
    }
}
