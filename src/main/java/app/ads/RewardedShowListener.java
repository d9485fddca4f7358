/*
 * Shows a MAX rewarded ad once it is loaded and ready, and records a reward in
 * AppConfig.userRewarded. It ends the flow with callback.onAdFinished(code, key) when the ad is
 * hidden or fails to load or display. The reward flag and the finish call are separate, so
 * onAdFinished alone does not tell whether a reward was earned; userRewarded does.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedShowListener implements MaxRewardedAdListener {

    public final AdManager adManager;
    public final MaxRewardedAd rewardedAd;
    public final int code;
    public final String key;

    public RewardedShowListener(AdManager adManager, MaxRewardedAd rewardedAd, int code, String key) {
        this.adManager = adManager;
        this.rewardedAd = rewardedAd;
        this.code = code;
        this.key = key;
    }

    public final void onAdLoaded(MaxAd maxAd) {
        // If the ad reports not ready, nothing is shown and this method sends no finish callback.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        AppConfig.userRewarded = true;
    }

    public final void onAdHidden(MaxAd maxAd) {
        adManager.callback.onAdFinished(code, key);
    }

    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        adManager.callback.onAdFinished(code, key);
    }

    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        adManager.callback.onAdFinished(code, key);
    }

    public final void onAdClicked(MaxAd maxAd) {
    }

    public final void onAdDisplayed(MaxAd maxAd) {
    }
}
