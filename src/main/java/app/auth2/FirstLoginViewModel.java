/*
 * Holds the fields that the sign-in callbacks in this package update, such as loading,
 * responseLiveData and loginErrorLiveData, and reaches the API through dependencies.
 * checkEmailDomain sends a Google ID token (its first argument) to the backend for the e-mail given
 * second, and hasRequiredScopes tests a Google account's granted scopes against the required ones.
 */
package app.auth2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api.ApiServiceHolder;

import com.selrivio.b2b.ui.adapters.DinnerAndOutlookCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.measurement.b0_2;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;

import java.util.HashSet;

public final class FirstLoginViewModel extends AndroidViewModel {

    public ISingleAccountPublicClientApplication msalClient;

    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData signedIn = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData accountLiveData = new MutableLiveData();

    public final MutableLiveData responseLiveData = new MutableLiveData();

    public final MutableLiveData tokenLiveData = new MutableLiveData();

    public final MutableLiveData errorLiveData;

    public final MutableLiveData loginErrorLiveData;

    public final MutableLiveData domainLiveData;

    public final MutableLiveData statusLiveData;

    public final MutableLiveData scopeLiveData;

    public final b0_2 dependencies;

    public FirstLoginViewModel(Application application, b0_2 dependencies) {
        super(application);
        new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.loginErrorLiveData = new MutableLiveData();
        this.domainLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.scopeLiveData = new MutableLiveData();
        this.dependencies = dependencies;
    }

    /**
     * Returns true only when every string from dependencies.c() equals at least one granted
     * scope string. A null account, no required strings or no granted scopes give
     * false. For example, required "a/email" and granted "email" fails.
     */
    public final boolean hasRequiredScopes(GoogleSignInAccount mAccount) {
        if (mAccount != null) {
            Log.i("GACCOUNT", mAccount.toString());
            String[] requiredScopes = this.dependencies.c();
            Object[] array = new HashSet<>(mAccount.getGrantedScopes()).toArray();
            boolean found = false;
            for (int i = 0; i < requiredScopes.length; i++) {
                String str = requiredScopes[i];
                int j = 0;
                while (j < array.length) {
                    if (str.equals(array[j].toString())) {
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
            ((ApiServiceHolder) this.dependencies.e).service.validateGoogleUser(email, "ANDROID/3.11.7").enqueue(new DinnerAndOutlookCallback(this, 1, statusProp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
