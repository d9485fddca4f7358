/*
 * Follows one shown AdMob interstitial to the end of its flow. On close, the shared
 * AppConfig.admobInterstitial is cleared, a replacement may be preloaded and the caller resumes.
 * On a show failure it is also cleared, and the flow goes to loadMaxInterstitial or finishes,
 * depending on maxFallback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows a shown AdMob interstitial. A used or failed ad is dropped; the flow then continues
 * (through MAX when a show fails and that is allowed).
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final int code;
    public final String tag;
    public final boolean maxFallback;

    public InterstitialContentCallback(AdManager adManager, int code, String tag, boolean maxFallback) {
        this.adManager = adManager;
        this.code = code;
        this.tag = tag;
        this.maxFallback = maxFallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The loading spinner closes only once the ad is actually on screen.
        AdManager.dismissDialog(adManager.loadingDialog);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.admobInterstitial = null;
        // A replacement is preloaded here at once only when either AppConfig interval equals 1.
        if (AppConfig.categoryAdInterval == 1 || AppConfig.itemAdInterval == 1)
            adManager.preloadInterstitial();
        adManager.callback.onAdFinished(code, tag);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppConfig.admobInterstitial = null;
        if (maxFallback) {
            adManager.loadMaxInterstitial(code, tag);
        } else {
            // Without the fallback, this is the only place on the failure path that closes the
            // spinner before the caller resumes.
            AdManager.dismissDialog(adManager.loadingDialog);
            adManager.callback.onAdFinished(code, tag);
        }
    }
}
