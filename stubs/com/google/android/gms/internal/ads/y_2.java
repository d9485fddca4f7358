// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A seek search result. */
public final class y_2 {

    public static final y_2 d = new y_2(-3, -9223372036854775807L, -1L);

    public y_2(int type, long timestamp, long position) {
    }
}
