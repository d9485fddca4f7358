package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Preloads the AdMob rewarded ad into AppConfig. Either outcome clears the loading flag
 * (isPremium) that AdManager.preloadRewarded sets.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AppConfig.isPremium = false;
        AppConfig.admobRewarded = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppConfig.isPremium = false;
        AppConfig.admobRewarded = null;
    }
}
