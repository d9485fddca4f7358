// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import com.google.android.gms.internal.ads.EngagementTracker;

public abstract class SessionManager {

    public Object context;
    public EngagementTracker sessionTimer;

    public abstract void checkOnWorkerThread();
}
