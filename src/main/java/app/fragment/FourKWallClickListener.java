package app.fragment;

import android.view.View;

import app.ads.AppConfig;

public final class FourKWallClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public FourKWallClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Whether rewarded ads are used follows AppConfig.categoryAdsEnabled when the click happens.
        fragment.unlockManager.tryShowInterstitial(0, "4kwall", true, true, AppConfig.categoryAdsEnabled);
    }
}
