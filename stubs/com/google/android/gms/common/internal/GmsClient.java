// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

/** A Google API client bound to its service. */
public abstract class GmsClient {

    public abstract Object getService();
}
