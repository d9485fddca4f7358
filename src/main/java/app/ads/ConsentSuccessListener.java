/*
 * After a consent update, shows the consent form if one is available, with a dismiss listener on
 * the same shared state; otherwise services start at once.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.tasks.ConsentDismissListener;

public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentInitState state;

    public ConsentSuccessListener(ConsentInitState state) {
         this.state=state;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // consentInformation must be set on the shared state before this runs, since it is read
        // without a check.
        if(state.consentInformation.isConsentFormAvailable()){
            ConsentDismissListener listener=new ConsentDismissListener(state,1);
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(state.activity,listener);

        }else state.callback.initServices();
    }

}
