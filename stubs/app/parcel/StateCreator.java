// Stand-in for Material Components internals (package-private in Material 1.2.1): only the members the copied Material code uses.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.ErrorSavedState;

/** The saved-state creator; kind 4 makes TextInputLayout's saved state. */
public final class StateCreator implements Parcelable.ClassLoaderCreator {

    public StateCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new ErrorSavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ErrorSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ErrorSavedState[size];
    }
}
