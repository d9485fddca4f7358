// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A peekable media input. */
public abstract class B_2 {

    public long f;
    public long d;
    public int h;

    public abstract long zze();

    public abstract boolean i(int length, boolean allowEndOfInput);

    public abstract boolean e(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract int g(int offset, int length, byte[] target);
}
