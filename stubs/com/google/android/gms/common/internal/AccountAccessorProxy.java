// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import app.binder.ServiceProxy;

/** The account accessor proxy. */
public final class AccountAccessorProxy extends ServiceProxy implements AccountAccessorBinder {

    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
