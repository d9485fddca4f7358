// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The measurement init parameters. */
public final class InitializationParams {

    public String gmpAppId;
    public String appInstanceId;
    public String appName;
    public boolean enabled;
    public long creationTime;
    public String origin;
    public Bundle extras;
}
