// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.os.BaseBundle;

public abstract class MetadataReader {

    public Object owner;

    public abstract BaseBundle loadBundle();

    public abstract long getVersion();

    public abstract String getSystemProperty(String name);

    public abstract Boolean getBooleanFlag(String name);

    public abstract boolean isFeatureEnabled(Object appId, Object flag);

    public abstract boolean isServiceSide();

    public abstract boolean isCollectionDeferred();
}
