/*
 * Handles a banner load failure on a favorites ad row by starting a native ad load into that row's
 * placeholder frame.
 */
package app.gifs;

import android.widget.FrameLayout;

import app.ads.AppConfig;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FavoritesAdListener extends AdListener {
    public final FavoritesAdapter adapter;
    public final FavoritesAdViewHolder holder;

    public FavoritesAdListener(FavoritesAdapter favoritesAdapter, FavoritesAdViewHolder nativeAdViewHolder) {
        this.adapter = favoritesAdapter;
        this.holder = nativeAdViewHolder;
    }

    // Falls back to a native ad when the banner fails to load
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        // The base handler runs before the native fallback begins.
        super.onAdFailedToLoad(error);
        FrameLayout frameLayout = this.holder.adContainer;
        FavoritesAdapter favoritesAdapter = this.adapter;
        favoritesAdapter.getClass();
        // A new loader replaces the adapter's shared one on every failure, so the adapter keeps
        // only the loader made for the most recent failed row.
        favoritesAdapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, favoritesAdapter.activity);
        favoritesAdapter.nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(favoritesAdapter, frameLayout, 3));
        favoritesAdapter.nativeAdLoader.loadAd();
    }
}
