/*
 * Records in AppConfig that Google Mobile Ads finished initializing, so initServices can skip
 * calling MobileAds.initialize a second time.
 */
package app.gallery.tasks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AppConfig;

public final class AdsInitCompleteListener implements OnInitializationCompleteListener {
    public @Override
    final void onInitializationComplete(InitializationStatus status) {
        AppConfig.mobileAdsInitialized = true;
    }
}
