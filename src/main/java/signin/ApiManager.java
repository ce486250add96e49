/*
 * Play services: the connection of one API client in the connection manager, as sign-in hands it
 * the account accessor and scopes (the library's class is not public; smallest form its caller
 * compiles against).
 */
package signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class ApiManager {
    public IAccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;
    public Api.Client client;
    public ConnectionResult failure;

    public void onSignInFailed(ConnectionResult result) {
        this.failure = result;
    }
}
