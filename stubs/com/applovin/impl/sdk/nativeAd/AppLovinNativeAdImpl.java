// Stand-in for AppLovin SDK internals (not available here): only the members the copied SDK code calls.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public final class AppLovinNativeAdImpl {

    public static Object x(tl source) {
        return null;
    }
}
