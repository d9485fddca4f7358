// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A parsable byte array. */
public final class Qo {

    public byte[] a;
    public int b;
    public int c;

    public Qo() {
        a = new byte[0];
    }

    public Qo(int limit) {
        a = new byte[limit];
        c = limit;
    }

    public void g(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public int o() {
        return c - b;
    }

    public void j(int position) {
        b = position;
    }

    public void i(int limit) {
        c = limit;
    }

    public void h(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }
}
