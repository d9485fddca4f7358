// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import java.util.List;

/** The service-side measurement engine. */
public abstract class ServiceEngine {

    public List<Runnable> pendingTasks;

    public abstract void ensureReady();

    public abstract Scheduler getScheduler();

    public abstract void runPending();

    public abstract ClientSession getSession(String appId);

    public abstract void setConditionalProperty(ConditionalProperty property, ClientSession session);

    public abstract void clearConditionalProperty(ConditionalProperty property, ClientSession session);
}
