// Stand-in for the SafeDK SDK (not available here): only the members this app calls.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

/** Hands each wrapped call on to the real one. */
public final class SpecialsBridge {

    public static void maxAdViewDestroy(MaxAdView adView) {
        adView.destroy();
    }
}
