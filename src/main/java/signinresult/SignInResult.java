/*
 * Play services: the result of a sign-in (the library's fields are not public): its status and,
 * when it succeeded, the account resolution.
 */
package signinresult;

import com.google.android.gms.common.ConnectionResult;

import common.SignInResponse;

public final class SignInResult {
    public ConnectionResult connectionStatus;
    public SignInResponse response;
}
