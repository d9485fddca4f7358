// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/** The Install Referrer service binder. */
public interface InstallReferrerService extends IInterface {
}
