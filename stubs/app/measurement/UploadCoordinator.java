// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** The measurement upload engine. */
public abstract class UploadCoordinator {

    public ArrayList<Long> pendingIds;
    public ArrayList<Long> failedIds;
    public Stats stats;
    public BundleDatabase database;
    public NetworkMonitor networkMonitor;
    public long nextAttempt;
    public long backoffUntil;
    public boolean uploading;

    public abstract TaskRunner taskRunner();

    public abstract void initialize();

    public abstract Object clock();

    public abstract void scheduleUpload();

    public abstract MeasurementLogger logger();

    public abstract boolean isReady();

    public abstract void startUpload();

    public abstract void releaseLock();

    public abstract void handleResult(String url, int code, IOException error, byte[] body, Map headers);

    /**
     * Does nothing in this stub, whereas the SDK throws IllegalStateException for an uninitialized
     * component.
     */
    public static void assertInitialized(Object component) {
    }

    public abstract static class Stats {

        public TimestampHolder lastSuccess;
        public TimestampHolder lastAttempt;
        public TimestampHolder lastRetry;
    }
}
