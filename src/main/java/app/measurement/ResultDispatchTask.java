package app.measurement;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.util.ProcessUtils;
import util.QueryBuilder;

import com.google.android.gms.internal.ads.rb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ResultDispatchTask implements Runnable {

    public final int kind;
    public final Object source;
    public final int statusCode;
    public final Object error;
    public final String eventName;
    public final Object payload;
    public final Object headers;

    public ResultDispatchTask(MeasurementLogger source, int statusCode, String eventName, Object payload, Object error, Object headers) {
        this.kind = 0;
        this.source = source;
        this.statusCode = statusCode;
        this.eventName = eventName;
        this.payload = payload;
        this.error = error;
        this.headers = headers;
    }

    public ResultDispatchTask(String url, UploadHandler handler, int statusCode, IOException exception, byte[] body, Map headers) {
        this.kind = 1;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(handler);
        this.payload = handler;
        this.statusCode = statusCode;
        this.error = exception;
        this.headers = body;
        this.eventName = url;
        this.source = headers;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MeasurementLogger logger = (MeasurementLogger) this.source;

                PersistedConfig config = ((MeasurementContext) logger.measurement).config;
                MeasurementContext.checkInitialized(config);
                if (!config.initialized) {
                    Log.println(Log.ERROR, logger.tag(), "Persisted config not initialized. Not logging error/warn");
                    return;
                }

                if (logger.mode == '\u0000') {
                    MeasurementContext measurement = (MeasurementContext) logger.measurement;
                    ProcessChecker checker = measurement.processChecker;
                    if (checker.isMainProcess == null) {
                        synchronized (checker) {
                            if (checker.isMainProcess == null) {
                                MeasurementContext context = (MeasurementContext) checker.measurement;
                                ApplicationInfo appInfo = context.context.getApplicationInfo();
                                String procName = ProcessUtils.getMyProcessName();
                                if (appInfo != null) {
                                    String appProcName = appInfo.processName;
                                    checker.isMainProcess = (appProcName != null && appProcName.equals(procName));
                                }
                                if (checker.isMainProcess == null) {
                                    checker.isMainProcess = Boolean.TRUE;
                                    MeasurementLogger errorLogger = ((MeasurementContext) checker.measurement).logger;
                                    MeasurementContext.checkReady(errorLogger);
                                    errorLogger.error.logMessage("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    boolean isMain = checker.isMainProcess;
                    if (isMain) {
                        MeasurementLogger l = (MeasurementLogger) this.source;
                        MeasurementContext dc = (MeasurementContext) l.measurement;
                        dc.getClass();
                        l.mode = 'C';
                    } else {
                        MeasurementLogger l = (MeasurementLogger) this.source;
                        MeasurementContext dc = (MeasurementContext) l.measurement;
                        dc.getClass();
                        l.mode = 'c';
                    }
                }
                if (logger.sessionStamp < 0L) {
                    MeasurementContext measurement = (MeasurementContext) logger.measurement;
                    ProcessChecker checker2 = measurement.processChecker;
                    checker2.refresh();
                    logger.sessionStamp = 73000L;
                }
                char level = "01VDIWEA?".charAt(this.statusCode);
                char mode = logger.mode;
                long stamp = logger.sessionStamp;
                String msg = MeasurementLogger.formatMessage(true, this.eventName, this.payload, this.error, this.headers);
                StringBuilder sb1 = new StringBuilder("2");
                sb1.append(level);
                sb1.append(mode);
                sb1.append(stamp);
                String core = QueryBuilder.join(sb1, ":", msg);
                if (core.length() > 1024) {
                    core = core.substring(0, 1024);
                }
                rb throttle = config.throttle;
                if (throttle != null) {

                    Object target = throttle.g;
                    PersistedConfig store = (PersistedConfig)target;
                    store.assertInitialized();
                    long existing = store.preferences().getLong(throttle.c_2, 0L);
                    if (existing == 0L) {
                        throttle.e();
                    }
                    if (core == null) {
                        core = "";
                    }
                    SharedPreferences prefs = store.preferences();
                    long count = prefs.getLong(throttle.d, 0L);
                    if (count <= 0L) {
                        SharedPreferences.Editor edit = store.preferences().edit();
                        edit.putString(throttle.f, core);
                        edit.putLong(throttle.d, 1L);
                        edit.apply();
                    } else {
                        MeasurementContext dc2 = (MeasurementContext) store.measurement;
                        RandomSource rnd = dc2.randomSource;
                        MeasurementContext.checkInitialized(rnd);
                        long val = rnd.random().nextLong();
                        long newCount = count + 1L;
                        long maxTarget = Long.MAX_VALUE / newCount;
                        SharedPreferences.Editor edit2 = store.preferences().edit();
                        // Keep the stored message with probability of about 1/newCount
                        if ((Long.MAX_VALUE & val) < maxTarget) {
                            edit2.putString(throttle.f, core);
                        }
                        edit2.putLong(throttle.d, newCount);
                        edit2.apply();
                    }
                }
            } break;
            default: {
                int code = this.statusCode;
                IOException exception = (IOException)this.error;
                UploadHandler handler = (UploadHandler)this.payload;
                String url = this.eventName;
                byte[] body = (byte[])this.headers;
                Map headers = (Map)this.source;

                switch (handler.mode) {
                    case 0: {
                        UploadCoordinator coordinator = handler.coordinator;
                        {
                            TaskRunner taskRunner = coordinator.taskRunner();
                            taskRunner.assertRunning();
                        }
                        coordinator.initialize();
                        try {
                            byte[] safeBody = (body == null) ? new byte[0] : body;
                            ArrayList<Long> idList = coordinator.pendingIds;
                            boolean classified = false;
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(idList);
                            coordinator.pendingIds = null;

                            switch (code) {
                                case 200:
                                case 204: {
                                    if (exception == null) {
                                        try {
                                            TimestampHolder successHolder = coordinator.stats.lastSuccess;
                                            ((DefaultClock) coordinator.clock()).getClass();
                                            long nowMs = System.currentTimeMillis();
                                            successHolder.set(nowMs);
                                            coordinator.stats.lastAttempt.set(0L);
                                            coordinator.scheduleUpload();
                                            {
                                                MeasurementLogger logger = coordinator.logger();
                                                logger.info.logWithTwoValues(code, "Successful upload. Got network response. code, size", safeBody.length);
                                            }
                                            {
                                                BundleDatabase db = coordinator.database;
                                                UploadCoordinator.assertInitialized(db);
                                                db.beginTransaction();
                                                try {
                                                    for (Long rowId : idList) {
                                                        try {
                                                            BundleDatabase db2 = coordinator.database;
                                                            UploadCoordinator.assertInitialized(db2);
                                                            long key = rowId.longValue();
                                                            db2.ensureOpen();
                                                            db2.ensureWritable();
                                                            SQLiteDatabase writable = db2.writableDatabase();
                                                            String whereClause = "rowid=?";
                                                            String[] whereArgs = new String[]{ String.valueOf(key) };
                                                            try {
                                                                int deleted = writable.delete("queue", whereClause, whereArgs);
                                                                if (deleted != 1) {
                                                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                                                }
                                                            } catch (SQLiteException e) {
                                                                MeasurementLogger failLog = ((MeasurementContext)db2.measurement).logger;
                                                                MeasurementContext.checkReady(failLog);
                                                                failLog.error.logWithValue(e, "Failed to delete a bundle in a queue table");
                                                                throw e;
                                                            }
                                                        } catch (SQLiteException e2) {
                                                            ArrayList<Long> failed = coordinator.failedIds;
                                                            if (failed == null || !failed.contains(rowId)) {
                                                                throw e2;
                                                            }
                                                        }
                                                    }
                                                    BundleDatabase db3 = coordinator.database;
                                                    UploadCoordinator.assertInitialized(db3);
                                                    db3.setTransactionSuccessful();
                                                } finally {
                                                    BundleDatabase db4 = coordinator.database;
                                                    UploadCoordinator.assertInitialized(db4);
                                                    db4.endTransaction();
                                                }
                                            }
                                            coordinator.failedIds = null;
                                            NetworkMonitor net = coordinator.networkMonitor;
                                            UploadCoordinator.assertInitialized(net);
                                            if (net.isNetworkAvailable()) {
                                                boolean readyNow = coordinator.isReady();
                                                if (readyNow) {
                                                    coordinator.startUpload();
                                                } else {
                                                    coordinator.nextAttempt = -1L;
                                                    coordinator.scheduleUpload();
                                                }
                                            } else {
                                                coordinator.nextAttempt = -1L;
                                                coordinator.scheduleUpload();
                                            }
                                            coordinator.backoffUntil = 0L;
                                            classified = true;
                                        } catch (SQLiteException dbErr) {
                                            coordinator.logger()
                                                    .error.logWithValue(dbErr, "Database error while trying to delete uploaded bundles");
                                            ((DefaultClock) coordinator.clock()).getClass();
                                            long ts = SystemClock.elapsedRealtime();
                                            coordinator.backoffUntil = ts;
                                            coordinator.logger().info.logWithValue(ts, "Disable upload, time");
                                            classified = true;
                                        }
                                    } else {
                                        classified = false;
                                    }
                                } break;
                                default:
                                    classified = false;
                            }
                            if (!classified) {
                                coordinator.logger().info.logWithTwoValues(code, "Network upload failed. Will retry later. code, error", exception);
                                TimestampHolder lastFail = coordinator.stats.lastAttempt;
                                ((DefaultClock) coordinator.clock()).getClass();
                                lastFail.set(System.currentTimeMillis());
                                if (code == 503 || code == 429) {
                                    TimestampHolder retryHolder = coordinator.stats.lastRetry;
                                    ((DefaultClock) coordinator.clock()).getClass();
                                    retryHolder.set(System.currentTimeMillis());
                                }
                                BundleDatabase db5 = coordinator.database;
                                UploadCoordinator.assertInitialized(db5);
                                db5.requeue(idList);
                                coordinator.scheduleUpload();
                            }
                        } finally {
                            coordinator.uploading = false;
                            coordinator.releaseLock();
                        }
                    } break;
                    default: {
                        UploadCoordinator coordinator2 = handler.coordinator;
                        coordinator2.handleResult(url, code, exception, body, headers);
                    } break;
                }
            } break;
        }
    }
}
