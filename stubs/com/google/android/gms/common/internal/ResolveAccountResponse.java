// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import connection.ConnectionStatus;

/** The account-resolution part of a sign-in response. */
public abstract class ResolveAccountResponse {

    public IBinder accountAccessor;
    public ConnectionStatus status;
}
