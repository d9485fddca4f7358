package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Preloads the AdMob rewarded ad into AppConfig. Either outcome clears the loading flag
 * (admobRewardedLoading) that AdManager.preloadRewarded sets.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AppConfig.admobRewardedLoading = false;
        AppConfig.admobRewarded = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppConfig.admobRewardedLoading = false;
        AppConfig.admobRewarded = null;
    }
}
