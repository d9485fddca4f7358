// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A peekable media input. */
public abstract class ExtractorInput {

    public long position;
    public long length;
    public int peekBufferPosition;

    public abstract long getPeekPosition();

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract int peek(int offset, int length, byte[] target);
}
