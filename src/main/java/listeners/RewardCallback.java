package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AppConfig;

/**
 * The AdMob counterpart of RewardedShowListener.onUserRewarded: an earned reward only sets the
 * flag that the caller reads once the ad has closed.
 */
public final class RewardCallback implements OnUserEarnedRewardListener {

    public final int kind;

    public RewardCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        AppConfig.userRewarded = true;
    }
}
