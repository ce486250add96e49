/*
 * Play services: the Google sign-in client (the library's constructors are not public). It is a
 * GoogleApi over the sign-in API and its options; the sign-in intent and sign-out are handed on
 * to the library's GoogleSignInClient for the same options.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.tasks.Task;

public class SignInClient extends GoogleApi<GoogleSignInOptions> {

    public SignInClient(Activity activity, Api<GoogleSignInOptions> api, GoogleSignInOptions options, StatusExceptionMapper mapper) {
        super(activity, api, options, mapper);
    }

    /**
     * activity may be null; the client is then bound to context alone, with the mapper and looper
     * that settings carry.
     */
    public SignInClient(Context context, Activity activity, Api<GoogleSignInOptions> api, GoogleSignInOptions options, GoogleApi.Settings settings) {
        super(activity != null ? activity : context, api, options, settings);
    }

    public Intent getSignInIntent() {
        return library().getSignInIntent();
    }

    public Task<Void> signOut() {
        return library().signOut();
    }

    private GoogleSignInClient library() {
        return GoogleSignIn.getClient(getApplicationContext(), getApiOptions());
    }
}
