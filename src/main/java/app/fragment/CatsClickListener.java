package app.fragment;

import android.view.View;

public final class CatsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public CatsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The last flag is always true here, while the 4K entry passes AppConfig.categoryAdsEnabled.
        fragment.unlockManager.tryShowInterstitial(0, "cats", true, true, true);
    }
}
