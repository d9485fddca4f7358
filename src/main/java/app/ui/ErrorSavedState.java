/*
 * Saves a text input layout's error text and its shown flag across a view state save and restore.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them: the
 * superclass state, the error as a CharSequence, then the flag as an int. The Parcelable
 * constructor starts with a null error and a false flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

import app.parcel.StateCreator;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new StateCreator(4);
    public CharSequence error;
    public boolean errorShown;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Only 1 restores a shown error; any other stored int reads as false.
        this.errorShown = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        super.writeToParcel(parcel, parcelFlags);
        TextUtils.writeToParcel(this.error, parcel, parcelFlags);
        // The flag is written as 1 or 0 because Parcel has no plain boolean slot here, and the
        // reader compares it with 1.
        parcel.writeInt(this.errorShown ? 1 : 0);
    }

    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
