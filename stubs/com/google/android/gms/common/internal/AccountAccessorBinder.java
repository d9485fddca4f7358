// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import android.os.IInterface;

/** The account accessor binder interface. */
public interface AccountAccessorBinder extends IInterface {
}
