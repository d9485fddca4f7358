/*
 * When a GifGridAdapter banner slot fails to load, a fresh native ad loader is put on the adapter
 * and asked to fill the same frame. The ad itself is later placed and recorded on the adapter by
 * SharedNativeAdListener.
 */
package app.gifs;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AppConfig;

/**
 * When the GifGridAdapter banner fails, this falls back to a MAX native ad in the same frame, using
 * mode 1.
 */
public final class GifAdFailoverListener extends AdListener {
    public final GifGridAdapter adapter;
    public final GifAdViewHolder holder;

    public GifAdFailoverListener(GifGridAdapter adapter, GifAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        FrameLayout container = holder.frame;
        GifGridAdapter owner = adapter;
        // The loader is stored on the adapter, not kept local, because mode 1 later reads
        // owner.nativeAdLoader to destroy the ad being replaced.
        owner.nativeAdLoader =
                new MaxNativeAdLoader(AppConfig.maxNativeAdId, owner.activity);
        owner.nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(owner, container, 1));
        owner.nativeAdLoader.loadAd();
    }
}
