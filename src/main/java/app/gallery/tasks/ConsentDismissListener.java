/*
 * Handles the closing of a consent form, with kind deciding how owner is read. Kind 0 comes from
 * the settings screen's privacy options form and does nothing further. Any other kind reads owner
 * as a ConsentInitState. If ads may now be requested, it sets exitRequested and starts MobileAds;
 * otherwise it hands control to the callback's initServices.
 */
package app.gallery.tasks;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.ads.AdsInitCallback;
import app.ads.AppConfig;
import app.ads.ConsentInitState;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object owner;

    public @Override
    final void onConsentFormDismissed(FormError error) {
        switch (kind) {
            case 0:
                PrivacyOptionsClickListener listener = (PrivacyOptionsClickListener) this.owner;
                listener.getClass();
                if (error != null) {
                    int pageIndex = AppConfig.versionCode;
                }
                return;
            default:
                ConsentInitState initState = (ConsentInitState) this.owner;
                if (error != null) {
                    int pageIndex = AppConfig.versionCode;
                }
                if (initState.consentInformation.canRequestAds()) {
                    AppConfig.exitRequested = true;
                    // getAndSet lets only the first dismissal that gets here start MobileAds; a
                    // later or concurrent one finds requested already true and returns.
                    if (!initState.requested.getAndSet(true)) {
                        MobileAds.initialize(initState.activity, new AdsInitCallback(initState));
                        return;
                    }
                    return;
                } else {
                    initState.callback.initServices();
                    return;
                }
        }
    }

    public ConsentDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
