// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** The measurement upload service and its components. */
public abstract class UploadService {

    public UploadMonitor monitor;
    public UploadDatabase database;
    public DataSource dataSource;
    public UploadStore store;
    public UploadChecker checker;
    public UploadWorker worker;
    public UploadQueue queue;
    public UploadRunner runner;
    public int initializedComponents;
    public int expectedComponents;
    public boolean initialized;
    public Object currentConfig;
    public Object pendingConfig;

    public abstract Scheduler getScheduler();

    public abstract UploadConfig getConfig();

    public abstract MeasurementLogger getLogger();

    public abstract Object getClock();

    public abstract void processQueue();

    public abstract void upload(UploadRequest request, UploadRequest listener, long timeoutMillis, boolean retryOnFailure, Object extra);

    public static void ensureInitialized(Object component) {
    }
}
