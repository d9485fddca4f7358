// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

public final class Lx {

    public static int expandedCapacity(int length, int required) {
        return Math.max(required, length + (length >> 1) + 1);
    }
}
