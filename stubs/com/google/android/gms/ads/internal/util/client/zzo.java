// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {

    public static void zze(String message) {
        Log.w("Ads", message);
    }
}
