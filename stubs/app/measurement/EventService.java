// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** The measurement front end. */
public abstract class EventService extends Component {

    public ConsentState consentState;
    public AtomicReference<String> appInstanceId;
    public EventInterceptor interceptor;

    public abstract void setConsent(ConsentSettings settings, int source, long time);

    public abstract void applyConsent(ConsentSettings settings);

    public abstract void onEnabled();

    public abstract void setMeasurementEnabled(Boolean enabled, boolean persist);

    public abstract void checkOnWorkerThread();

    public abstract void ensureInitialized();
}
