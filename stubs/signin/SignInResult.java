// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package signin;

import com.google.android.gms.common.internal.ResolveAccountResponse;

import connection.ConnectionStatus;

/** A sign-in response. */
public class SignInResult {

    public ConnectionStatus status;
    public ResolveAccountResponse accountResponse;
}
