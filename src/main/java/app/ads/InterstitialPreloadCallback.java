package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Preloads an AdMob interstitial into AppConfig. Either outcome clears the in-flight flag that
 * AdManager.preloadInterstitial sets, so a later preload can start.
 */
public final class InterstitialPreloadCallback extends InterstitialAdLoadCallback {

    public InterstitialPreloadCallback(AdManager adManager) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AppConfig.admobInterstitialLoading = false;
        AppConfig.admobInterstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppConfig.admobInterstitialLoading = false;
    }
}
