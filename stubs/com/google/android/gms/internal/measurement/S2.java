// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

/** A measurement flag holder. */
public final class S2 {

    public static Holder c;

    public abstract static class Holder {

        public Supplier b;
    }

    public abstract static class Supplier {

        public abstract Object zza();
    }
}
