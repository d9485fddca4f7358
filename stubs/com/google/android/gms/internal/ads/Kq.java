// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

public final class Kq {

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
