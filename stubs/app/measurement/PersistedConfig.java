// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.rb;

/** The measurement config and its persisted store. */
public abstract class PersistedConfig {

    public boolean initialized;
    public rb throttle;
    public Object measurement;

    public abstract void assertInitialized();

    public abstract SharedPreferences preferences();

    public abstract boolean getFlag(Object appId, Object flag);

    public abstract boolean isActive();
}
