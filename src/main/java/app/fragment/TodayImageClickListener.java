package app.fragment;

import android.view.View;

public final class TodayImageClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public TodayImageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does the same as FeaturedImageClickListener; both views lead into the same "today" ad flow.
        fragment.unlockManager.tryShowInterstitial(0, "today", true, false, false);
    }
}
