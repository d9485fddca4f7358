package app.gifs;

import android.widget.FrameLayout;

import app.ads.AppConfig;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener for wallpaper ad slots.
 */
public final class WallpaperAdListener extends AdListener {
    public final WallpaperAdapter adapter;
    public final AdViewHolder holder;

    public WallpaperAdListener(WallpaperAdapter adapter, AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Falls back to a native ad when the banner fails to load
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        // The adapter's one native loader is made here only if no ad row has made it yet.
        super.onAdFailedToLoad(error);
        FrameLayout frameLayout = this.holder.adContainer;
        WallpaperAdapter adapter = this.adapter;
        adapter.getClass();
        // The fallback ad renders into this holder's container through the shared adapter state.
        if (adapter.nativeAdLoader == null) adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdId, adapter.activity);
        adapter.nativeAdLoader.setNativeAdListener(new SharedNativeAdListener(adapter, frameLayout, 2));
        adapter.nativeAdLoader.loadAd();
    }
}
