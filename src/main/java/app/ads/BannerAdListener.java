/*
 * Drives a MAX banner's visibility. When the banner loads, its layout is shown, auto-refresh is
 * started and the placeholder is hidden. A load failure or a display failure hands the
 * placeholder, layout, ad view and manager to AdManager.resetMaxBanner. The click, display, hide,
 * collapse and expand callbacks do nothing.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdListener implements MaxAdViewAdListener {

    public final MaxAdView maxAdView;
    public final FrameLayout bannerPlaceholder;
    public final LinearLayout bannerLayout;
    public final AdManager adManager;

    public BannerAdListener(FrameLayout placeholder, LinearLayout layout, MaxAdView maxAdView, AdManager adManager) {
        this.adManager = adManager;
        this.bannerLayout = layout;
        this.maxAdView = maxAdView;
        this.bannerPlaceholder = placeholder;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        bannerLayout.setVisibility(View.VISIBLE);
        // Auto-refresh is started here only after a load succeeds.
        maxAdView.startAutoRefresh();
        bannerPlaceholder.setVisibility(View.GONE);

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Load and display failures take the same path, so the reset logic lives in one place in
        // AdManager.
        AdManager.resetMaxBanner(bannerPlaceholder, bannerLayout, maxAdView, adManager);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager.resetMaxBanner(bannerPlaceholder, bannerLayout, maxAdView, adManager);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }


    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

}
