/*
 * Wraps an event's parameter Bundle. It offers typed reads of the value and currency keys,
 * iteration over its keys through BundleKeyIterator, and parcelling of a copy of the bundle as
 * field 2.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

// Wraps a bundle of event parameters.
public final class EventParams extends app.util.ServicePayload implements Iterable {

    public final Bundle extras;
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(1);

    public EventParams(Bundle bundle) {
        this.extras = bundle;
    }

    public final Bundle copyBundle() {
        // Bundle's copy constructor is shallow, so nested values stay shared with extras.
        return new Bundle(this.extras);
    }

    public final Double getValue() {
        // Bundle.getDouble returns 0.0 for a missing or non-double key, so this never returns
        // null: an absent value reads as 0.0.
        return this.extras.getDouble("value");
    }

    // Returns an object value by key
    public final Object getParam(String key) {
        return this.extras.get(key);
    }

    public final String getCurrency() {
        // Returns null when the key is missing or holds a non-String value.
        return this.extras.getString("currency");
    }

    @Override
    public final Iterator iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.extras.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
