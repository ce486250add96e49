/*
 * Holds login state shared by the sign-in callbacks. The MSAL and Google token callbacks update
 * loading, appLive and errorLive, and msalClient is filled in once the MSAL client is created.
 * signOut picks MSAL or Google sign-out from the stored auth type. registerGoogleUserToken sends a
 * Google token to the server and leaves the reply to GoogleTokenCallback.
 */
package login;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import socialcallbacks.TokenErrorHandler;
import socialcallbacks.TokenSuccessHandler;

import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.ui.adapters.DelayedActionRunnable;
import com.selrivio.b2b.ui.fragments.AccountSignOutCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.orhanobut.hawk.Hawk;

import api.ApiServiceHolder;

import signout.GoogleSignOutListener;

public final class LoginViewModel extends AndroidViewModel {
    public final MutableLiveData loading;
    public final MutableLiveData clientReady;
    public final MutableLiveData tokenReady;
    public final MutableLiveData appLive;
    public final MutableLiveData errorLive;
    public final b0_2 session;
    /**
     * Stays null until the single-account client is created; while it is null, signOut skips MSAL
     * sign-out silently.
     */
    public ISingleAccountPublicClientApplication msalClient;
    public GoogleSignInClient googleClient;

    public LoginViewModel(Application application, b0_2 session) {
        super(application);
        this.loading = new MutableLiveData(Boolean.FALSE);
        new MutableLiveData(Boolean.FALSE);
        this.clientReady = new MutableLiveData();
        this.tokenReady = new MutableLiveData();
        this.appLive = new MutableLiveData();
        this.errorLive = new MutableLiveData();
        new MutableLiveData();
        this.session = session;
    }

    public final void signOut(Activity activity, Runnable onSignOut, Runnable onComplete) {
        AuthType authType = (AuthType) Hawk.get("AUTHTYPE");
        // For example, a stored type of "OUTLOOK" or "MICROSOFT" takes the MSAL path, while no
        // stored type or any other type falls through to Google sign-out.
        if (authType != null && (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name()))) {
            ISingleAccountPublicClientApplication client = this.msalClient;
            if (client != null) {
                ((SingleAccountPublicClientApplication) client).signOut(new AccountSignOutCallback(this, onSignOut, onComplete, activity));
                return;
            }
            return;
        }
        GoogleSignInClient client = this.googleClient;
        // With no Google client nothing happens, and neither onSignOut nor onComplete runs.
        if (client != null) {
            Task task = client.signOut();
            task.addOnSuccessListener(activity, new com.google.firebase.crashlytics.internal.concurrency.b_2(onSignOut));
            task.addOnFailureListener(activity, new GoogleSignOutListener(this, onComplete));
        }
    }

    public final void registerGoogleUserToken(String token, String email, TokenSuccessHandler onSuccess, TokenErrorHandler onComplete, androidx.appcompat.app.b_2 onForbidden, DelayedActionRunnable onError) {
        // Loading is raised before the call, and GoogleTokenCallback clears it on every reply. The
        // callback constructor takes onForbidden, onError and onComplete in a different order from
        // this method's parameters.
        loading.setValue(Boolean.TRUE);
        ((ApiServiceHolder) session.e).service.validateGoogleUser(token, "ANDROID/3.11.7").enqueue(new GoogleTokenCallback(this, email, onSuccess, onForbidden, onError, onComplete));
    }
}
