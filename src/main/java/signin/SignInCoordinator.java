/*
 * Play services: coordinates the sign-in of an API client (the library's class is not public;
 * smallest form its caller compiles against): apiManager gets the result, client is the sign-in
 * client and scopes the scopes asked for.
 */
package signin;

import com.google.android.gms.common.api.Api;

import java.util.Set;

public class SignInCoordinator {
    public ApiManager apiManager;
    public Set scopes;
    public Api.Client client;
}
