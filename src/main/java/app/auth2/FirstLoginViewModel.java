/*
 * Holds the fields that the sign-in callbacks in this package update, such as loading,
 * responseLiveData and loginErrorLiveData, and reaches the API through dependencies.
 * checkEmailDomain queues an auth-type lookup for an email, and hasRequiredScopes tests a Google
 * account's granted scopes against the required ones.
 */
package app.auth2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.c0;

import app.api.ApiServiceHolder;

import com.selrivio.b2b.ui.adapters.DinnerAndOutlookCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.measurement.b0_2;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;

import java.util.HashSet;

public final class FirstLoginViewModel extends androidx.lifecycle.a_2 {

    public ISingleAccountPublicClientApplication msalClient;

    public final c0 loading = new c0(0);

    public final c0 signedIn = new c0(0);

    public final c0 accountLiveData = new c0();

    public final c0 responseLiveData = new c0();

    public final c0 tokenLiveData = new c0();

    public final c0 errorLiveData;

    public final c0 loginErrorLiveData;

    public final c0 domainLiveData;

    public final c0 statusLiveData;

    public final c0 firstScreenLiveData;

    public final b0_2 dependencies;

    public FirstLoginViewModel(Application application, b0_2 dependencies) {
        super(application);
        new c0();
        this.errorLiveData = new c0();
        this.loginErrorLiveData = new c0();
        this.domainLiveData = new c0();
        this.statusLiveData = new c0();
        this.firstScreenLiveData = new c0();
        this.dependencies = dependencies;
    }

    /**
     * Returns true only when every string from dependencies.c() contains at least one granted
     * scope string as a substring. A null account, no required strings or no granted scopes give
     * false. For example, required "a/email" and granted "email" passes.
     */
    public final boolean hasRequiredScopes(GoogleSignInAccount mAccount) {
        if (mAccount != null) {
            Log.i("GACCOUNT", mAccount.toString());
            String[] requiredScopes = this.dependencies.c();
            Object[] array = new HashSet<>(mAccount.y).toArray();
            boolean found = false;
            for (int i = 0; i < requiredScopes.length; i++) {
                String str = requiredScopes[i];
                int j = 0;
                while (j < array.length) {
                    if (str.contains(array[j].toString())) {
                        found = true;
                        break;
                    }
                    j++;
                    // found is reset after each miss, so it only ever holds the result for the
                    // required string being checked.
                    found = false;
                }
                if (!found) {
                    return found;
                }
            }
            return found;
        }
        return false;
    }

    public final void checkEmailDomain(String email, String statusProp) {
        // The reply goes to a DinnerAndOutlookCallback given this model, kind 1 and statusProp;
        // exceptions while queueing are only printed.
        try {
            ((ApiServiceHolder) this.dependencies.e).apiServices.getAuthType(email, "ANDROID/3.11.7").enqueue(new DinnerAndOutlookCallback(this, 1, statusProp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
