// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package api;

import com.google.android.gms.common.internal.l_2;

import java.util.Set;

/** A Google API client. */
public interface ApiClient {

    boolean requiresSignIn();

    void getRemoteService(l_2 accountAccessor, Set scopes);

    Set getConnectionlessScopes();

    void disconnect(String reason);

    void disconnect();
}
