// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A seek search result. */
public final class TimestampSearchResult {

    public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT = new TimestampSearchResult(-3, -9223372036854775807L, -1L);

    public TimestampSearchResult(int type, long timestamp, long position) {
    }
}
