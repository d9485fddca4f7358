// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

/** A player analytics collector. */
public abstract class KH {

    public boolean i;
    public EH g;
    public Periods d;

    public abstract long g();

    public abstract void i(long eventTime, int eventType, Object event);

    public abstract static class Periods {

        public Object f;
        public Object c;
        public Object g;
        public Object b;
    }
}
