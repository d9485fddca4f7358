// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package api;

import com.google.android.gms.common.internal.AccountAccessorBinder;

import java.util.Set;

/** A Google API client. */
public interface ApiClient {

    boolean requiresSignIn();

    void getRemoteService(AccountAccessorBinder accountAccessor, Set scopes);

    Set getConnectionlessScopes();

    void disconnect(String reason);

    void disconnect();
}
