// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.Set;

import api.ApiClient;
import app.ipc.RemoteCallbackStub;

/** The sign-in coordinator, a sign-in callback binder. */
public abstract class SignInCoordinator extends RemoteCallbackStub {

    public ApiConnection connection;
    public ApiClient client;
    public Set scopes;
    public Handler handler;
}
