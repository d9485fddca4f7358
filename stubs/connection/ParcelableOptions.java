// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package connection;

import android.os.Parcelable;

public class ParcelableOptions extends ConnectionStatus {

    public static Parcelable.Creator CREATOR;

    public ParcelableOptions(int errorCode) {
        super(errorCode);
    }
}
