// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import app.binder.ServiceProxy;

public abstract class z_2 extends ServiceProxy implements B_2 {

    public z_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
