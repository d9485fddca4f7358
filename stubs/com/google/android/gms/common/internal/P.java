// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import app.binder.ServiceProxy;

/** The account accessor proxy. */
public final class P extends ServiceProxy implements l_2 {

    public P(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
