// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import api.ApiClient;
import connection.ConnectionStatus;

/** The Google API manager's handler for one API. */
public abstract class n_2 {

    public ApiClient c;

    public abstract void e();

    public abstract void n(ConnectionStatus status, Exception error);
}
