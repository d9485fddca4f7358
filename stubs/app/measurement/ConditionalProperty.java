// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import app.util.ServicePayload;

public abstract class ConditionalProperty extends ServicePayload {

    public String appId;
    public PropertyValue property;
}
