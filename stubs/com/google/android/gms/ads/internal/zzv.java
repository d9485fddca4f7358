// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.ads.internal;

public final class zzv {

    public static Services zzp() {
        return null;
    }

    public abstract static class Services {

        public abstract Settings d();
    }

    public abstract static class Settings {

        public abstract boolean zzK();

        public abstract boolean zzL();
    }
}
