// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import api.ApiClient;
import connection.ConnectionStatus;

/** The Google API manager's handler for one API. */
public abstract class ApiHandler {

    public ApiClient client;

    public abstract void e();

    public abstract void onConnectionFailed(ConnectionStatus status, Exception error);
}
