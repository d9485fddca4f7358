// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.ads.rb;

import java.util.concurrent.atomic.AtomicBoolean;

/** The measurement SDK's persisted preferences. */
public abstract class PreferenceStore {

    public boolean initialized;
    public Object owner;
    public SharedPreferences sharedPreferences;
    public boolean hasBeenOpened;
    public rb healthMonitor;
    public FirstOpenStore firstOpenTime;
    public StringPreference appInstanceId;
    public StringPreference rollouts;
    public StringPreference consentDiagnostics;
    public AtomicBoolean measurementEnabled;
    public BundleStore sessionInfo;

    public abstract void checkOnWorkerThread();

    public abstract ConsentSettings getConsentSettings();

    public abstract SharedPreferences getPreferences();

    public abstract boolean canOverrideConsent(int source);

    public abstract void setMeasurementDeferred(boolean deferred);

    public abstract static class BundleStore {

        public abstract Bundle snapshot();
    }
}
