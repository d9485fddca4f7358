// Stand-in for a Google Mobile Ads internal (not available here): the API-24 outlines the code calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class lf {

    public static boolean s(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean t(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean u(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean v(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean w(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
