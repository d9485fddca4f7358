// Stand-in for the AppLovin MAX SDK (not available here): only the members this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A plain frame that shows nothing. */
public final class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }

    // The SDK's click hook (called by the app under its obfuscated name): nothing to open here.
    public static void b(MaxNativeAd ad, View view) {
    }
}
