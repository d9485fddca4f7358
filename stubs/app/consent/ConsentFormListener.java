// Stand-in for UMP consent SDK internals (not available here): only the members the copied SDK code calls.
package app.consent;

import com.google.android.ump.FormError;

public interface ConsentFormListener {

    void onConsentFormLoadFailure(FormError error);
}
