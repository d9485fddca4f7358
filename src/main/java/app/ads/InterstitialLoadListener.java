/*
 * Tracks the loading of a MAX interstitial. On success the ad is stored in
 * AppConfig.appLovinInterstitial for later showing; on failure a delayed retry is scheduled until
 * a limit is reached. Both outcomes clear AppConfig.maxInterstitialLoading, and the show-time
 * callbacks are empty.
 */
package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import util.DelayedRunnable;

public final class InterstitialLoadListener implements MaxAdListener {

    public final AdManager adManager;
    public final MaxInterstitialAd interstitial;

    public InterstitialLoadListener(AdManager adManager, MaxInterstitialAd interstitial) {
        this.adManager = adManager;
        this.interstitial = interstitial;
    }

    public final void onAdLoaded(MaxAd ad) {
        AppConfig.maxInterstitialLoading = false;
        AppConfig.appLovinInterstitial = interstitial;
    }
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AppConfig.maxInterstitialLoading = false;
        // The retry count lives on the AdManager, so it is shared by everything using that
        // manager; from a count of 0, two retries run, and the failure after the count reaches 2
        // gives up.
        if (adManager.interstitialRetries < 2) {
            ++adManager.interstitialRetries;
            // Waits 5000 ms before retrying; Handler() with no argument posts to the calling
            // thread's Looper.
            new Handler().postDelayed(new DelayedRunnable(this, 16), 5000L);
        } else {
            // On giving up this clears the MAX slot; the AdMob slot keeps its own interstitial.
            AppConfig.appLovinInterstitial = null;
        }
    }
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
    public final void onAdClicked(MaxAd ad) {
    }
    public final void onAdDisplayed(MaxAd ad) {
    }
    public final void onAdHidden(MaxAd ad) {
    }
}
