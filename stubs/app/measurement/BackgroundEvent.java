// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

/** The "app went to the background" event. */
public abstract class BackgroundEvent {

    public LifecycleTracker tracker;
    public long elapsed;
    public long timestamp;
}
