// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import app.util.Callback;

public abstract class ConditionalProperty extends Callback {

    public String appId;
    public PropertyValue property;
}
