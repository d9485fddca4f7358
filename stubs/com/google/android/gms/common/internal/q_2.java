// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public abstract class q_2 {

    public abstract void writeToParcel(Parcel parcel, int flags);
}
