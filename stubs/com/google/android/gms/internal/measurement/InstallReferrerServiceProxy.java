// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import app.binder.ServiceProxy;

public abstract class InstallReferrerServiceProxy extends ServiceProxy implements InstallReferrerService {

    public InstallReferrerServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
