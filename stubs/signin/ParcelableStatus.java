// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package signin;

import android.os.Parcelable;

public class ParcelableStatus extends SignInResult {

    public static Parcelable.Creator CREATOR;
}
