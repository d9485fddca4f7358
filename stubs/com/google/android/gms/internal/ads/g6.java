// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A queued ad signal. */
public abstract class g6 {

    public int l;
    public Object o;
    public Object q;

    public abstract void c();
}
