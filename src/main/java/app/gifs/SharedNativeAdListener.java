/*
 * Receives MAX native ad callbacks for several adapters and for AdManager, and acts on the owner
 * that mode picks. A load puts the ad view into the given frame; for the four adapter modes it
 * also swaps the adapter's nativeAd, destroying the one held before. A load failure does something
 * only in the AdManager mode, which shows a house ad instead. A click has no effect in any mode.
 */
package app.gifs;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.AdManager;

/**
 * One MAX native ad listener shared by several adapters. The mode value picks what owner is cast
 * to: 0 means Wallpaper4KAdapter, 1 GifGridAdapter, 2 WallpaperAdapter, 3 FavoritesAdapter, and any
 * other value means AdManager.
 */
public final class SharedNativeAdListener extends MaxNativeAdListener {
    /**
     * This must be an instance of the type that mode names, since it is cast without a check; a
     * mismatch throws ClassCastException when a callback fires.
     */
    public final Object owner;
    public final FrameLayout container;
    public final int mode;

    public SharedNativeAdListener(Object owner, FrameLayout container, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        // Every case falls through to an empty default, so nothing happens on a click whatever the
        // mode.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Modes 0 to 3 leave the frame as it was on failure, so an adapter slot keeps whatever it
        // already shows.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // The frame is cleared first so the house ad is its only child.
                this.container.removeAllViews();
                ((AdManager) owner).showHouseAd(container, "M");
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (mode) {
            case 0:
                Wallpaper4KAdapter adapter = (Wallpaper4KAdapter) owner;
                // The adapter holds at most one native ad: a second load in mode 0 destroys the
                // first through the adapter's loader before the new one is stored, so the field
                // names the ad last shown.
                if (adapter.nativeAd != null) adapter.nativeAdLoader.destroy(adapter.nativeAd);
                adapter.nativeAd = ad;
                // Clearing before adding keeps one ad view per frame, so a reused frame does not
                // stack ads.
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            case 1:
                GifGridAdapter adapter0 = (GifGridAdapter) owner;
                if (adapter0.nativeAd != null) adapter0.nativeAdLoader.destroy(adapter0.nativeAd);
                adapter0.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            case 2:
                WallpaperAdapter adapter1 = (WallpaperAdapter) owner;
                if (adapter1.nativeAd != null) adapter1.nativeAdLoader.destroy(adapter1.nativeAd);
                adapter1.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            case 3:
                FavoritesAdapter adapter2 = (FavoritesAdapter) owner;
                if (adapter2.nativeAd != null) adapter2.nativeAdLoader.destroy(adapter2.nativeAd);
                adapter2.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            default:
                // Only the AdManager case forces the container visible, since that container may
                // have been hidden.
                super.onNativeAdLoaded(nativeAdView, ad);
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
        }
    }

    private final void onAdDisplayed(MaxAd ad) {
    }

    private final void onAdHidden(MaxAd ad) {
    }

    private final void onAdClickedPlaceholder(MaxAd ad) {
    }

    private final void onAdExpandedPlaceholder(MaxAd ad) {
    }

    private final void onAdCollapsedPlaceholder(MaxAd ad) {
    }

    private final void onAdLoadErrorPlaceholder(String adUnitId, MaxError error) {
    }

    private final void onAdDisplayErrorPlaceholder(String adUnitId, MaxError error) {
    }

    private final void onAdRevenueErrorPlaceholder(String adUnitId, MaxError error) {
    }

    private final void onAdUnitErrorPlaceholder(String adUnitId, MaxError error) {
    }
}
