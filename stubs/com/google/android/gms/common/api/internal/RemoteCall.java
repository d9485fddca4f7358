// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {

    void accept(Object client, Object completion);
}
