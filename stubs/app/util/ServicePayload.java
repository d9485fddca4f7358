// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package app.util;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The parcelable payloads sent to the measurement service. */
public abstract class ServicePayload extends AbstractSafeParcelable {
}
