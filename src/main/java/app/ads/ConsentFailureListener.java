/*
 * Lets the splash launch go on when consent information fails to update: the error is not read,
 * and services start through the shared state's callback.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentInitState state;

    public ConsentFailureListener(ConsentInitState state) {
        this.state=state;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        state.callback.initServices();
    }

}
