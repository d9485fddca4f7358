/*
 * Sends a user property, an event or a conditional user property to the helper's remote service,
 * choosing among them with action 0, action 1 or any other value. Each branch reads helper.service
 * when the task runs. If the service is null, the data is dropped and an error is logged.
 * Otherwise the payload goes to dispatch together with the callback, and the helper is then
 * flushed.
 */
package app.measurement;

import app.util.ServicePayload;

public final class PropertyDispatchTask implements Runnable {
    public final int action;
    public final ServiceHelper helper;
    public final ResultCallback value;
    public final boolean flag;
    /**
     * Cast to PropertyValue, EventParams or ConditionalProperty according to action, so a payload
     * of the wrong type throws ClassCastException unless flag is true, in which case the cast is
     * skipped and null is sent.
     */
    public final ServicePayload payload;
    public PropertyDispatchTask(ServiceHelper helper, ResultCallback value, boolean flag, ServicePayload payload, int action) {
        this.action = action;
        this.helper = helper;
        this.value = value;
        this.flag = flag;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ServiceHelper helper = this.helper;
                // Read once into a local so the null check and the dispatch use the same reference
                // even if the field changes.
                RemoteService service = helper.service;
                if (service == null) {
                    MeasurementLogger logger = ((MeasurementContext) helper.measurement).logger;
                    MeasurementContext.checkReady(logger);
                    logger.error.logMessage("Discarding data. Failed to set user property");
                } else {
                    // The static type of the cast picks which dispatch overload runs, so the cast
                    // also selects the path for each kind of data.
                    helper.dispatch(service, this.flag ? null : (PropertyValue) this.payload, this.value);
                    helper.flush();
                }
            } break;
            case 1: {
                ServiceHelper helper = this.helper;
                RemoteService service = helper.service;
                if (service == null) {
                    MeasurementLogger logger = ((MeasurementContext) helper.measurement).logger;
                    MeasurementContext.checkReady(logger);
                    logger.error.logMessage("Discarding data. Failed to send event to service");
                } else {
                    helper.dispatch(service, this.flag ? null : (EventParams) this.payload, this.value);
                    helper.flush();
                }
            } break;
            default: {
                ServiceHelper helper = this.helper;
                RemoteService service = helper.service;
                if (service == null) {
                    MeasurementLogger logger = ((MeasurementContext) helper.measurement).logger;
                    MeasurementContext.checkReady(logger);
                    logger.error.logMessage("Discarding data. Failed to send conditional user property to service");
                } else {
                    helper.dispatch(service, this.flag ? null : (ConditionalProperty) this.payload, this.value);
                    helper.flush();
                }
            } break;
        }
    }
}
