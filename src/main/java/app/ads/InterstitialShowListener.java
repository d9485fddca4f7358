/*
 * Shows a MAX interstitial as soon as it loads. It reports the end of the ad flow through
 * callback.onAdFinished(code, key) on load failure, on display failure, or when the ad is hidden.
 * Each of those three paths first clears AppConfig.appLovinInterstitial so a used or failed ad is
 * not shown again. It preloads a new ad only when categoryAdInterval or itemAdInterval equals 1.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialShowListener implements MaxAdListener {

    public final MaxInterstitialAd maxInterstitial;
    public final int code;
    public final String key;
    public final AdManager adManager;

    public InterstitialShowListener(AdManager adManager, MaxInterstitialAd maxInterstitialAd, int code, String key) {
        this.adManager = adManager;
        this.maxInterstitial = maxInterstitialAd;
        this.code = code;
        this.key = key;
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        maxInterstitial.showAd();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
        AppConfig.appLovinInterstitial = null;
        // Both branches call onAdFinished; they differ only in whether a preload starts first, so
        // the defaults of 2 and 6 skip it, while an item interval of 1 triggers it.
        if (AppConfig.categoryAdInterval != 1 && AppConfig.itemAdInterval != 1) {
            adManager.callback.onAdFinished(code, key);
        } else {
            adManager.preloadMaxInterstitial();
            adManager.callback.onAdFinished(code, key);
        }
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        AppConfig.appLovinInterstitial = null;
        if (AppConfig.categoryAdInterval != 1 && AppConfig.itemAdInterval != 1) {
            adManager.callback.onAdFinished(code, key);
        } else {
            adManager.preloadMaxInterstitial();
            adManager.callback.onAdFinished(code, key);
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AppConfig.appLovinInterstitial = null;
        if (AppConfig.categoryAdInterval == 1 || AppConfig.itemAdInterval == 1)
            adManager.preloadMaxInterstitial();

        // Runs after the preload decision whatever the intervals are, so the caller is told to
        // continue once the ad closes.
        this.adManager.callback.onAdFinished(code, key);
    }
}
