// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

public abstract class jq {

    public abstract long adjustTsTimestamp(long pts);
}
