// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public abstract class a8 {

    public SharedPreferences a;
}
