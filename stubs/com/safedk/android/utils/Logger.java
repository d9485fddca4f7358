// Stand-in for the SafeDK SDK (not available here): only the members this app calls.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
