// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The measurement init parameters. */
public final class P {

    public String h;
    public String g;
    public String f;
    public boolean d_3;
    public long c;
    public String j;
    public Bundle i;
}
