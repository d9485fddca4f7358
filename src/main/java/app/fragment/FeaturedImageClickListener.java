/*
 * Forwards every click to the home fragment's unlockManager with position 0 and the "today" key,
 * the same call TodayImageClickListener makes.
 */
package app.fragment;

import android.view.View;

public final class FeaturedImageClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public FeaturedImageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.unlockManager.tryShowInterstitial(0, "today", true, false, false);
    }
}
