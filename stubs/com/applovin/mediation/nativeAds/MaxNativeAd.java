// Stand-in for the AppLovin MAX SDK (not available here): only the members this app calls.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAd {
}
