// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package analytics;

import android.os.Bundle;

/** The measurement event component. */
public abstract class EventComponent {

    public Object context;

    public abstract void logEventWithFlags(String origin, String name, Bundle params, boolean fromClient, boolean sendToService, long time);

    public abstract void setUserProperty(long time, Object value, String origin, String name);

    public abstract void logEvent(long time, Bundle params, String origin, String name);
}
