// Stand-in for AppLovin SDK internals (not available here): only the members the copied SDK code calls.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

/** The SDK's ad object factories. */
public final class b_2 {

    public static Object C(tl source) {
        return null;
    }

    public static Object y(tl source) {
        return null;
    }

    public static Object O(tl source) {
        return null;
    }

    public static Object I(tl source) {
        return null;
    }

    public static Object G(tl source) {
        return null;
    }

    public static Object x(tl source) {
        return null;
    }

    public static Object N(tl source) {
        return null;
    }

    public static Object P(tl source) {
        return null;
    }

    public static Object R(tl source) {
        return null;
    }

    public static Object B(tl source) {
        return null;
    }
}
