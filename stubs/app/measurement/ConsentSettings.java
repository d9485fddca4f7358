// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.measurement;

import android.os.Bundle;

public final class ConsentSettings {

    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        return DEFAULT;
    }

    public boolean isGranted(ConsentType type) {
        return false;
    }
}
