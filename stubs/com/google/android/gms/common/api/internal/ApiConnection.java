// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.AccountAccessorBinder;

import java.util.Map;
import java.util.Set;

import api.ApiClient;
import connection.ConnectionStatus;

/** A connection of the Google API manager. */
public abstract class ApiConnection {

    public Manager manager;
    public Object apiKey;
    public boolean connected;
    public ApiClient client;
    public AccountAccessorBinder accountAccessor;
    public Set scopes;

    public abstract void onSignInFailed(ConnectionStatus status);

    public abstract static class Manager {

        public Map handlers;
    }
}
