// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.l_2;

import java.util.Map;
import java.util.Set;

import api.ApiClient;
import connection.ConnectionStatus;

/** A connection of the Google API manager. */
public abstract class p_2 {

    public Manager h;
    public Object c;
    public boolean g;
    public ApiClient b;
    public l_2 d;
    public Set f;

    public abstract void b(ConnectionStatus status);

    public abstract static class Manager {

        public Map l;
    }
}
