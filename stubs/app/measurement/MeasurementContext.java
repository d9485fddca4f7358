// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** The measurement SDK's component owner. */
public abstract class MeasurementContext {

    public Initializer initializer;
    public MetadataReader metadata;
    public RequestQueue requestQueue;
    public AppInfo appInfo;
    public ConnectionManager connectionManager;
    public ServiceCoordinator serviceCoordinator;
    public UtilsHelper utils;
    public PreferenceStore preferences;
    public MeasurementLogger logger;
    public Context context;
    public String gmpAppId;
    public String appInstanceId;
    public String origin;
    public int expectedComponents;
    public AtomicInteger initializedComponents;
    public boolean ready;
    public long startTime;
    public EventService eventService;
    public Scheduler scheduler;
    public PersistedConfig config;
    public ProcessChecker processChecker;
    public RandomSource randomSource;
    public MeasurementPrefs prefs;
    public Object clock;
    public EventLogger events;

    public abstract void onComponentInitialized();

    public abstract int getStatus();

    public abstract AppInfo getAppInfo();

    public abstract boolean isEnabled();

    public abstract boolean canUpload();

    public abstract BundleDatabase getStorage();

    public abstract ServiceCoordinator getTaskRunner();

    public abstract SessionTimer getSessionTracker();

    /**
     * Returns null in this stub, whereas the SDK factory returns its shared instance.
     */
    public static MeasurementContext getInstance(Context context, Object params, Object id) {
        return null;
    }

    /**
     * These checks do nothing in this stub, whereas the SDK's component checks throw
     * IllegalStateException when a component is missing or not initialized.
     */
    public static void checkInitialized(Object component) {
    }

    public static void checkNotNull(Object component) {
    }

    public static void checkCreated(Object component) {
    }

    public static void checkReady(Object component) {
    }

    public static void requireInitialized(Object component) {
    }

    public static void requireLogger(Object component) {
    }

    public static void requireEvents(Object component) {
    }

    public static void checkComponent(Object component) {
    }

    public static void checkPersisted(Object component) {
    }

    public static void checkActive(Object component) {
    }
}
