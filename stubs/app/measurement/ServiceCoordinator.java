// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.ComponentName;

import java.util.concurrent.atomic.AtomicReference;

/** The client of the measurement service. */
public final class ServiceCoordinator {

    public ScreenService service;
    public Object owner;

    public ServiceCoordinator(MeasurementContext owner) {
        this.owner = owner;
    }

    public void initialize() {
    }

    public void onServiceUsed() {
    }

    public void disconnectService() {
    }

    public void connectService() {
    }

    public void fetchAppInstanceId(AtomicReference reference) {
    }

    public void checkOnWorkerThread() {
    }

    public void ensureInitialized() {
    }

    public ClientSession getClientSession(boolean full) {
        return null;
    }

    public void runOnService(Runnable task) {
    }

    public static void onServiceDisconnected(ServiceCoordinator coordinator, ComponentName name) {
    }
}
