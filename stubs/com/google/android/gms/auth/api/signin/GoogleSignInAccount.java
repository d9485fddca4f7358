// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public final class GoogleSignInAccount {

    public static Parcelable.Creator CREATOR;
}
