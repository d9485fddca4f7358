// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import app.util.ServicePayload;

/** The measurement service client that sends parcels. */
public abstract class ServiceHelper {

    public RemoteService service;
    public Object measurement;

    public abstract void dispatch(RemoteService service, ServicePayload payload, ResultCallback callback);

    public abstract void flush();
}
