// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

public final class In {

    public static Object findCurrentPlayerMediaPeriodInQueue(EH player, Rx queue, kJ playing, db period) {
        return null;
    }
}
