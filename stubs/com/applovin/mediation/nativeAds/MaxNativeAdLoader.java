// Stand-in for the AppLovin MAX SDK (not available here): only the members this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

/** A load reports an empty native ad view at once. */
public final class MaxNativeAdLoader {

    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
    }

    public void destroy(MaxAd ad) {
    }
}
