// Stand-in for AppLovin SDK internals (not available here): only the members the copied SDK code calls.
package com.applovin.impl;

public final class tr {

    public static void d(com.applovin.impl.adview.b_2 adView) {
    }
}
