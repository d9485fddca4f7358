// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

public final class w3 {

    public static void a() {
    }
}
