/*
 * Receives the result of an app-open ad load and carries one ad flow, named by code and tag, to
 * its end. A loaded ad is shown on the activity context only while the app is in the foreground.
 * Closing the ad, or having nowhere to show it, reports back through
 * adManager.callback.onAdFinished. Load and show failures either pass the flow to
 * adManager.loadMaxInterstitial or finish it directly, depending on maxFallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the AdMob app-open ad (tag "open"), keeps it in AdManager.appOpenAd while it is shown and
 * finishes the flow when it closes. A failed load or show falls back to MAX when allowed.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdManager adManager;
    public final int code;
    public final String tag;
    public final boolean maxFallback;
    public final Context context;

    public AppOpenLoadCallback(AdManager adManager, int code, String tag, boolean maxFallback, Context context) {
        this.adManager = adManager;
        this.code = code;
        this.tag = tag;
        this.maxFallback = maxFallback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // The loading spinner is closed first, so it does not stay up over the ad or after an
        // early finish.
        AdManager.dismissDialog(adManager.loadingDialog);
        // Showing needs both a foreground app and an Activity to pass to show; without either, the
        // loaded ad is dropped and the caller continues at once.
        if (!MyApplication.isForeground || !(context instanceof Activity)) {
            adManager.callback.onAdFinished(code, tag);
            return;
        }
        // Kept in adManager.appOpenAd only while on screen; both content callbacks below clear it
        // again.
        adManager.appOpenAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adManager.appOpenAd = null;
                adManager.callback.onAdFinished(code, tag);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adManager.appOpenAd = null;
                // A show failure reuses the load-failure path with a null error, which
                // onAdFailedToLoad never reads, so it gets the same MAX-or-finish choice.
                AppOpenLoadCallback.this.onAdFailedToLoad(null);
            }
        });
        ad.show((Activity) context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // With maxFallback the spinner is not closed here and the same code and tag pass to
        // loadMaxInterstitial; otherwise the spinner is closed and the caller resumes.
        if (maxFallback) {
            adManager.loadMaxInterstitial(code, tag);
        } else {
            AdManager.dismissDialog(adManager.loadingDialog);
            adManager.callback.onAdFinished(code, tag);
        }
    }
}
