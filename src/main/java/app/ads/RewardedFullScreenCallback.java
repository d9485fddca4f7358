package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ends a shown AdMob rewarded ad: the ad is dropped, the spinner closed and the caller resumed; it
 * reads AppConfig.userRewarded to know whether the reward was earned.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final int code;
    public final String tag;

    public RewardedFullScreenCallback(AdManager adManager, int code, String tag) {
        this.adManager = adManager;
        this.code = code;
        this.tag = tag;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    private void finish() {
        AppConfig.admobRewarded = null;
        AdManager.dismissDialog(adManager.rewardDialog);
        adManager.callback.onAdFinished(code, tag);
    }
}
