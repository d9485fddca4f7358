/*
 * Continues the splash launch once mobile ads initialization reports completion: it marks the SDK
 * as initialized in AppConfig, then starts services through the callback held in the shared
 * consent state.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitCallback implements OnInitializationCompleteListener {

    public final ConsentInitState state;

    public AdsInitCallback(ConsentInitState state) {
        this.state=state;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AppConfig.mobileAdsInitialized = true;
        state.callback.initServices();
    }
}
