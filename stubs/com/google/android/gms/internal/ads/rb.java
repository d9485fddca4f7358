// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** The measurement health monitor kept in the preferences. */
public final class rb {

    public Object g;
    public String c_2;
    public String d;
    public String f;
    public long b;

    public void e() {
    }
}
