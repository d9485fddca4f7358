// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package app.binder;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers. */
public final class ParcelUtils {

    public static int marker;

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
