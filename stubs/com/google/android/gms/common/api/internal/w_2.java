// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.Set;

import api.ApiClient;
import app.ipc.RemoteCallbackStub;

/** The sign-in coordinator, a sign-in callback binder. */
public abstract class w_2 extends RemoteCallbackStub {

    public p_2 j;
    public ApiClient i;
    public Set g;
    public Handler d_3;
}
