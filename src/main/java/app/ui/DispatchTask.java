/*
 * Runs one of many unrelated jobs, chosen by the kind set at construction, with target holding the
 * object the job acts on. run() casts target to the type its kind expects, so a mismatched pair
 * fails with a ClassCastException. Three constructors fix the kind, at 6, 11 and 13, and keep only
 * one of their two arguments. Jobs include clicking a text field's end icon, expiring a stored app
 * set ID, drawing GIF wallpaper frames, recording a move to the background, starting the upload
 * service, settling a bottom sheet and draining a reference queue.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.google.android.gms.internal.ads.ActiveResources;
import com.google.android.gms.internal.ads.EngagementTracker;
import bottomsheet.BottomSheetBehavior;
import textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;

import api.ApiClient;
import app.config.ServiceConfig;
import app.consent.ConsentError;
import app.consent.ConsentFormHolder;
import app.consent.ConsentFormListener;
import app.consent.ConsentTask;
import app.gif.GifWallpaperEngine;
import app.measurement.BackgroundEvent;
import app.measurement.DataSource;
import app.measurement.EventLogger;
import app.measurement.LifecycleTracker;
import app.measurement.LongPreference;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPrefs;
import app.measurement.SessionManager;
import app.measurement.SessionTimer;
import app.measurement.UploadChecker;
import app.measurement.UploadConfig;
import app.measurement.UploadDatabase;
import app.measurement.UploadMonitor;
import app.measurement.UploadQueue;
import app.measurement.UploadRunner;
import app.measurement.UploadService;
import app.measurement.UploadStore;
import app.measurement.UploadWorker;
import connection.ParcelableOptions;
import app.refs.TrackedReference;
import app.sheet.SettlingTracker;
import appset.CategorySyncTask;
import app.tasks.TaskCallback;
import app.time.WallClock;
import app.versions.DelegatingHandler;

import java.lang.ref.ReferenceQueue;

public final class DispatchTask implements Runnable {
    /**
     * This selects the branch of run(). Values 0 to 17 have their own cases, and any other value
     * drains the reference queue of an ActiveResources target.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 6 and stores only the callback; the API call argument is not kept.
     */
    public DispatchTask(com.google.android.gms.common.api.internal.TaskApiCall apiCall, TaskCallback callback) {
        this.kind = 6;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TextInputLayout layout = (TextInputLayout) target;
                // The click goes through the end icon view itself, so its own listener runs.
                // jumpDrawablesToCurrentState then ends any state animation the click started, so
                // no press animation is shown.
                View view = layout.endLayout.endIconView;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 1:
                CategorySyncTask categorysynctask = (CategorySyncTask) target;
                // A missing timestamp reads as -1, and the expiry then stays -1, so nothing is
                // cleared.
                long j = CategorySyncTask.getPreferences((Context) categorysynctask.context).getLong("app_set_id_last_used_time", -1L);
                long j2;
                if (j != -1) {
                    // The expiry is the last-used time plus a fixed offset in milliseconds. For
                    // example, a last use at 1,000,000,000,000 gives an expiry of
                    // 1,033,696,000,000, and the ID is removed only once the clock passes that.
                    j2 = j + 33696000000L;
                } else {
                    j2 = -1;
                }
                if (j2 != -1 && System.currentTimeMillis() > j2) {
                    Context context = (Context) categorysynctask.context;
                    // commit() returns false when the write fails, and that is only logged. The
                    // removal of the last-used time still runs, on the app_set_id_storage file
                    // opened by name.
                    if (!CategorySyncTask.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String s = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                s.length() != 0 ? "Failed to clear app set ID generated for App ".concat(s)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String s = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                s.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(s)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                    return;
                }
                return;
            case 2:
                com.bumptech.glide.RequestManagerInternals requestManager = (com.bumptech.glide.RequestManagerInternals) target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 3:
                ((com.google.android.gms.common.api.internal.ApiHandler) target).e();
                return;
            case 4:
                // For this kind the target is a DelegatingHandler whose delegate must be an ApiHandler.
                com.google.android.gms.common.api.internal.ApiHandler connection = (com.google.android.gms.common.api.internal.ApiHandler) ((DelegatingHandler) target).target;
                ApiClient client = connection.client;
                // The disconnect reason is the client's runtime class name followed by the
                // sign-out text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 5:
                ((com.google.android.gms.common.api.internal.SignInCoordinator) target).connection.onSignInFailed(new ParcelableOptions(4));
                return;
            case 6:
                throw null;
            case 7:
                ConsentError consentError = new ConsentError(4, "Web view timed out.");
                // The listener is taken and the reference set to null in one call, so a later
                // timeout or load finds null and reports nothing a second time.
                ConsentFormListener consentformlistener = (ConsentFormListener) ((ConsentFormHolder) target).listenerRef.getAndSet(null);
                if (consentformlistener != null) {
                    consentformlistener.onConsentFormLoadFailure(consentError.toFormError());
                    return;
                }
                return;
            case 8:
                ((ConsentTask) target).execute();
                return;
            case 9:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) target).onConsentInfoUpdateSuccess();
                return;
            case 10:
                GifWallpaperEngine gifWallpaperEngine = (GifWallpaperEngine) target;
                // Frames are drawn and rescheduled only while the engine is visible. When hidden,
                // the task returns without reposting, so the frame loop stops until drawTask is
                // posted again.
                if (gifWallpaperEngine.visible) {
                    Canvas canvas = gifWallpaperEngine.surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        // The finally block posts the canvas even if scaling or drawing throws, so
                        // the surface is not left locked.
                        try {
                            canvas.save();
                            canvas.scale(gifWallpaperEngine.scale, gifWallpaperEngine.scale);
                            gifWallpaperEngine.movie.draw(canvas, gifWallpaperEngine.offsetX, gifWallpaperEngine.offsetY);
                            canvas.restore();
                        } finally {
                            gifWallpaperEngine.surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                    // The playback time wraps the wall clock by the movie length. With a duration
                    // of 2000 and a clock of 1,000,012,345 the time is 345. A single-frame GIF has
                    // a zero duration and stays at time 0.
                    gifWallpaperEngine.movie.setTime((int) (System.currentTimeMillis() % Math.max(1, gifWallpaperEngine.movie.duration())));
                    // Removing any pending drawTask before posting keeps just one frame queued.
                    // With zero delay, the next frame runs as soon as the handler's thread is
                    // free.
                    gifWallpaperEngine.handler.removeCallbacks(gifWallpaperEngine.drawTask);
                    gifWallpaperEngine.handler.postDelayed(gifWallpaperEngine.drawTask, 0L);
                    return;
                }
                Log.e("SetGIFAsWallpaperService", "Canvas is null, skipping draw operation.");
                return;
            case 11:
                ((UploadRunner) target).service.processQueue();
                return;
            case 12:
                BackgroundEvent event = (BackgroundEvent) target;
                LifecycleTracker tracker = event.tracker;
                SessionManager sessionManager = (SessionManager) tracker.owner;
                // The owner is checked to be on its worker thread before any state is read or
                // changed.
                sessionManager.checkOnWorkerThread();
                SessionManager manager = (SessionManager) tracker.owner;
                MeasurementLogger logger = ((MeasurementContext) manager.context).logger;
                MeasurementContext.checkComponent(logger);
                logger.verbose.log("Application going to the background");
                MeasurementContext measurementContext = (MeasurementContext) manager.context;
                MeasurementPrefs prefs = measurementContext.prefs;
                MeasurementContext.checkPersisted(prefs);
                // The persisted background flag is set before the session timer or event logger is
                // touched.
                prefs.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                // When the config is not active, the session timer is stopped first. The
                // engagement time event.elapsed is then recorded with both flags false, before the
                // event is logged.
                if (!measurementContext.config.isActive()) {
                    EngagementTracker timer = manager.sessionTimer;
                    ((SessionTimer) timer.timer).stop();
                    timer.recordEngagement(event.elapsed, false, false);
                }
                EventLogger eventLogger = measurementContext.events;
                MeasurementContext.checkActive(eventLogger);
                eventLogger.logEvent(event.timestamp, bundle, "auto", "_ab");
                return;
            case 13:
                UploadService uploadService = (UploadService) target;
                // Start-up must run on the scheduler's worker thread. Each component is built,
                // initialized and stored on the service in a fixed order, with the runner created
                // last without an initialize call.
                uploadService.getScheduler().checkOnWorkerThread();
                uploadService.monitor = new UploadMonitor(uploadService);
                UploadDatabase database = new UploadDatabase(uploadService);
                database.initialize();
                uploadService.database = database;
                UploadConfig config = uploadService.getConfig();
                DataSource dataSource = uploadService.dataSource;
                // A null data source fails here, before config.source is changed.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(dataSource);
                config.source = dataSource;
                UploadStore store = new UploadStore(uploadService);
                store.initialize();
                uploadService.store = store;
                UploadChecker checker = new UploadChecker(uploadService);
                checker.initialize();
                uploadService.checker = checker;
                UploadWorker worker = new UploadWorker(uploadService, 1);
                worker.initialize();
                uploadService.worker = worker;
                UploadQueue queue = new UploadQueue(uploadService);
                queue.initialize();
                uploadService.queue = queue;
                uploadService.runner = new UploadRunner(uploadService);
                // A mismatch between the initialized and expected component counts is only logged.
                // Start-up continues and still marks the service initialized.
                if (uploadService.initializedComponents != uploadService.expectedComponents) {
                    uploadService.getLogger().errors.logPair(uploadService.initializedComponents, "Not all upload components initialized", uploadService.expectedComponents);
                }
                uploadService.initialized = true;
                uploadService.getScheduler().checkOnWorkerThread();
                UploadDatabase uploadDatabase = uploadService.database;
                UploadService.ensureInitialized(uploadDatabase);
                uploadDatabase.prepareDatabase();
                // A stored timestamp of 0 is treated as unset, so the current wall-clock time is
                // saved the first time. Later runs keep that first value.
                if (uploadService.store.timestamp.get() == 0) {
                    LongPreference timestamp = uploadService.store.timestamp;
                    ((WallClock) uploadService.getClock()).getClass();
                    timestamp.set(System.currentTimeMillis());
                }
                // Once setup is done, the queue is processed right away, which is the same work
                // kind 11 triggers through an UploadRunner.
                uploadService.processQueue();
                return;
            case 14:
                SplashActivity splashActivity = (SplashActivity) target;
                // If data has already loaded, the splash moves to the next screen; otherwise it
                // keeps waiting through waitForData.
                if (splashActivity.dataLoaded) {
                    splashActivity.openNextScreen();
                    return;
                } else {
                    SplashActivity.waitForData(splashActivity);
                    return;
                }
            case 15:
                // Rethrows the target exception wrapped in a RuntimeException, on whatever thread
                // runs this task.
                throw new RuntimeException((Exception) target);
            case 16:
                SettlingTracker settlingTracker = (SettlingTracker) target;
                settlingTracker.pending = false;
                ViewDragHelper viewdraghelper = ((BottomSheetBehavior) settlingTracker.behavior).viewDragHelper;
                // continueSettling(true) advances the drag helper by one step. While it reports
                // more motion, settle() is called again with the same target state. Once motion
                // stops, a sheet still in state 2 is set to the target state; any other state is
                // left alone.
                if (viewdraghelper != null && viewdraghelper.continueSettling(true)) {
                    settlingTracker.settle(settlingTracker.targetState);
                    return;
                } else {
                    if (((BottomSheetBehavior) settlingTracker.behavior).state == 2) {
                        ((BottomSheetBehavior) settlingTracker.behavior).setStateInternal(settlingTracker.targetState);
                        return;
                    }
                    return;
                }
            case 17:
                // The running thread is set to background priority before the wrapped Runnable
                // runs, and the priority stays lowered after it returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                return;
            default:
                ActiveResources activeResources = (ActiveResources) target;
                activeResources.getClass();
                // This loop exits only when its thread is interrupted. It blocks in remove() until a
                // reference is enqueued, so this kind ties up its thread until then.
                while (true) {
                    try {
                        activeResources.cleanupActiveReference((TrackedReference) ((ReferenceQueue) activeResources.resourceReferenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Catching the exception clears the interrupt flag, so it is set again for
                        // the thread's owner to see before the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
        }
    }

    /**
     * Fixes kind 11; the boolean is not used.
     */
    public DispatchTask(UploadRunner runner, boolean z) {
        this.kind = 11;
        this.target = runner;
    }

    /**
     * Fixes kind 13; the config argument is not stored.
     */
    public DispatchTask(UploadService service, ServiceConfig config) {
        this.kind = 13;
        this.target = service;
    }
}
