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
import androidx.lifecycle.c0;

import callbacks.TokenFailureAction;
import callbacks.TokenSuccessAction;

import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.ui.adapters.DelayedActionRunnable;
import com.selrivio.b2b.ui.fragments.AccountSignOutCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;

import network.ApiServiceHolder;

import signout.GoogleSignOutListener;

import w7.h_2;

public final class LoginViewModel extends AndroidViewModel {
    public final c0 loading;
    public final c0 clientReady;
    public final c0 tokenReady;
    public final c0 appLive;
    public final c0 errorLive;
    public final b0_2 session;
    /**
     * Stays null until the single-account client is created; while it is null, signOut skips MSAL
     * sign-out silently.
     */
    public ISingleAccountPublicClientApplication msalClient;
    public p6.a_2 googleClient;

    public LoginViewModel(Application application, b0_2 session) {
        super(application);
        this.loading = new c0(0);
        new c0(0);
        this.clientReady = new c0();
        this.tokenReady = new c0();
        this.appLive = new c0();
        this.errorLive = new c0();
        new c0();
        this.session = session;
    }

    public final void signOut(Activity activity, Runnable onSignOut, Runnable onComplete) {
        AuthType authType = (AuthType) com.orhanobut.hawk.d_2.a.get("AUTHTYPE");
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
        p6.a_2 client = this.googleClient;
        // With no Google client nothing happens, and neither onSignOut nor onComplete runs.
        if (client != null) {
            h_2 task = client.e();
            task.b(activity, new com.google.firebase.crashlytics.internal.concurrency.b_2(onSignOut));
            task.e(activity, new GoogleSignOutListener(this, onComplete));
        }
    }

    public final void registerGoogleUserToken(String token, String email, TokenSuccessAction onSuccess, TokenFailureAction onComplete, androidx.appcompat.app.b_2 onForbidden, DelayedActionRunnable onError) {
        // Loading is raised before the call, and GoogleTokenCallback clears it on every reply. The
        // callback constructor takes onForbidden, onError and onComplete in a different order from
        // this method's parameters.
        loading.j(Boolean.TRUE);
        ((ApiServiceHolder) session.e).api.registerGoogleUserToken(token, "ANDROID/3.11.7").enqueue(new GoogleTokenCallback(this, email, onSuccess, onForbidden, onError, onComplete));
    }
}
