/*
 * Handles a failed banner load in a Wallpaper4KAdapter ad slot by loading a native ad into the
 * same holder's frame. It builds a new MaxNativeAdLoader on the adapter and attaches a
 * SharedNativeAdListener with mode 0.
 */
package app.gifs;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AppConfig;

/**
 * When the Wallpaper4KAdapter banner fails, this falls back to a native ad in the same frame, using
 * mode 0 for Wallpaper4KAdapter.
 */
public final class AdFailoverListener extends AdListener {
    public final Wallpaper4KAdapter adapter;
    public final FrameViewHolder holder;

    public AdFailoverListener(Wallpaper4KAdapter adapter, FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        FrameLayout container = holder.frame;
        Wallpaper4KAdapter adapter = this.adapter;
        // The new loader replaces any loader the adapter already held. Later MAX binds of that
        // adapter then reuse this one instead of creating their own.
        adapter.nativeAdLoader =
                new MaxNativeAdLoader(AppConfig.maxNativeAdId, adapter.activity);
        adapter.nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(adapter, container, 0));
        adapter.nativeAdLoader.loadAd();
    }
}
