// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

public abstract class Scheduler {

    public SessionTimer sessionTracker;

    public abstract void checkOnWorkerThread();

    public abstract void post(Runnable task);
}
