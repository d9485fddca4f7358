// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

public final class Tt {

    public static long v(ParsableByteArray packet, int start, int pid) {
        return -9223372036854775807L;
    }

    public static boolean J(ParsableByteArray header, FlacStreamMetadata streamInfo, int syncCode, SampleNumberHolder position) {
        return false;
    }
}
