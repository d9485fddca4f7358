/*
 * Gates a rewarded ad behind a dialog button. On tap it closes the dialog, and if the app is in
 * the foreground with a live context it fires callback.onStart, shows a non-cancelable spinner
 * stored in AdManager.rewardDialog, and tries an AdMob rewarded ad or the MAX path chosen by
 * AppConfig.useMax and maxFallback. The constructor's code and key pass unchanged to
 * RewardedFullScreenCallback, loadRewardedAd or callback.onAdFinished. Each branch that neither
 * shows an AdMob ad nor calls loadRewardedAd calls onAdFinished itself.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.R;

import listeners.RewardCallback;

public final class AdGateClickListener implements View.OnClickListener {

    public final AdManager adManager;
    public final AlertDialog adDialog;
    public final int code;
    public final String key;

    public AdGateClickListener(AdManager adManager, AlertDialog adDialog, int code, String key) {
        this.adManager = adManager;
        this.adDialog = adDialog;
        this.code = code;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        adDialog.dismiss();
        Context context = adManager.getActivityContext();
        // If the app is in the background or no activity context is left, neither onStart nor the
        // spinner happens, and the request ends at once with onAdFinished.
        if (MyApplication.isForeground && context != null) {
            adManager.rewardDialog = new ProgressDialog(context, R.style.CustomProgressDialog);
            // Cleared before any ad starts, so a reward left over from an earlier ad cannot count
            // for this request.
            AppConfig.userRewarded = false;
            adManager.callback.onStart();
            adManager.rewardDialog.setIndeterminate(true);
            // The user cannot dismiss the spinner; the fallback branches below close it with
            // AdManager.dismissDialog before calling onAdFinished.
            adManager.rewardDialog.setCancelable(false);
            adManager.rewardDialog.show();
            if (MyApplication.isForeground) {

                // When useMax is false, the AdMob rewarded ad is tried first. Otherwise
                // the MAX rewarded path is used directly.
                if (!AppConfig.useMax) {

                    context = adManager.getActivityContext();
                    if (context == null) {
                        adManager.callback.onAdFinished(code, key);
                    } else if (AppConfig.admobRewarded != null && MyApplication.isForeground) {
                        AppConfig.admobRewarded.setFullScreenContentCallback(new RewardedFullScreenCallback(adManager, code, key));
                        // show needs an Activity, so this cast relies on getActivityContext
                        // returning one.
                        AppConfig.admobRewarded.show((Activity) context, new RewardCallback(20));
                    } else {
                        // Starts a preload, but maxFallback is read straight after, so it
                        // reflects the state before this new load finishes.
                        adManager.preloadRewarded();
                        if (AppConfig.maxFallback) {
                            adManager.loadRewardedAd(code, key);
                        } else {
                            AdManager.dismissDialog(adManager.rewardDialog);
                            adManager.callback.onAdFinished(code, key);
                        }
                    }
                } else {
                    // MAX-first path: the same maxFallback rule as the AdMob fallback, but with no
                    // AdMob attempt and no preloadRewarded call.
                    if (AppConfig.maxFallback) {
                        adManager.loadRewardedAd(code, key);
                    } else {
                        AdManager.dismissDialog(adManager.rewardDialog);
                        adManager.callback.onAdFinished(code, key);
                    }
                }
            } else {
                AdManager.dismissDialog(adManager.rewardDialog);
                adManager.callback.onAdFinished(code, key);
            }
        } else {
            adManager.callback.onAdFinished(code, key);
        }
    }
}
