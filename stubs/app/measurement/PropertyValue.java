// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import app.util.ServicePayload;

public abstract class PropertyValue extends ServicePayload {

    public abstract Object getValue();
}
