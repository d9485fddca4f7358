/*
 * Handles the result of an on-demand interstitial load for one flow, named by code and tag. A
 * loaded ad is shown at once, with an InterstitialContentCallback carrying the same code, tag and
 * maxFallback, so a failure to show meets the same fallback rule as a failure to load. This ad is
 * never stored in AppConfig, unlike the preloaded one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads a fresh AdMob interstitial and shows it at once. A failed load falls back to MAX when
 * allowed, otherwise the flow finishes without an ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager adManager;
    public final int code;
    public final String tag;
    public final boolean maxFallback;
    public final Context context;

    public InterstitialLoadCallback(AdManager adManager, int code, String tag, boolean maxFallback, Context context) {
        this.adManager = adManager;
        this.code = code;
        this.tag = tag;
        this.maxFallback = maxFallback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The spinner is closed as soon as the ad arrives, whether or not it can be shown.
        AdManager.dismissDialog(adManager.loadingDialog);
        // Without a foreground app and an Activity context, the ad is discarded and the caller
        // continues at once.
        if (MyApplication.isForeground && context instanceof Activity) {
            ad.setFullScreenContentCallback(new InterstitialContentCallback(adManager, code, tag, maxFallback));
            ad.show((Activity) context);
        } else {
            adManager.callback.onAdFinished(code, tag);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (maxFallback) {
            // With maxFallback the spinner is left to the MAX path; otherwise it is closed here
            // and the caller resumes.
            adManager.loadMaxInterstitial(code, tag);
        } else {
            AdManager.dismissDialog(adManager.loadingDialog);
            adManager.callback.onAdFinished(code, tag);
        }
    }
}
