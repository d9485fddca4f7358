// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.util.List;

/** The app identity component. */
public final class AppInfo {

    public boolean initialized;
    public Object owner;
    public String packageName;
    public String installerPackageName;
    public String versionName;
    public int versionCode;
    public long versionTimestamp;
    public String gmpAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int instantApp;
    public String linkedAppId;

    public AppInfo(MeasurementContext owner, long versionId) {
        this.owner = owner;
    }

    public void initialize() {
    }

    public void ensureInitialized() {
    }

    public String getDebugAppName() {
        return null;
    }

    public String getAppId() {
        return gmpAppId;
    }

    public void onAppIdChanged() {
    }
}
