// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

public abstract class SchedulerClient {

    public abstract void checkAlive();

    public abstract Scheduler getScheduler();
}
