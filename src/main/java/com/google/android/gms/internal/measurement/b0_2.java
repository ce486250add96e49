/*
 * The login session shared by the login view models: d holds the app's configuration (an f0_2),
 * e the ApiServiceHolder. It reads and stores the auth type, the user, the session token and the
 * endpoint in Hawk, builds the Google (c) and Microsoft (d) scope lists from the stored auth
 * type's configuration, and hands out the analytics client (f). Built as b0_2(viewModel, email),
 * it is instead the callback of the native login request: d is the NativeLoginViewModel and e the
 * e-mail that was sent; the reply goes to the view model's loginResponse, a failure to loginError.
 */
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import nativelogin.NativeLoginViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class b0_2 implements Callback {
    public final Object d;
    public final Object e;

    public b0_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }

    public final AuthType b() {
        return (AuthType) Hawk.get("AUTHTYPE");
    }

    /**
     * Google scopes: "email" and "profile" keep their short names, every other scope gets the
     * googleapis URL prefix.
     */
    public final String[] c() {
        String[] scopes = b().getConfig().getScopes().replace("userinfo.", "").replace(";", "; ").toLowerCase().split("; ");
        for (int i = 0; i < scopes.length; i++) {
            if (!scopes[i].equals("email") && !scopes[i].equals("profile")) {
                scopes[i] = "https://www.googleapis.com/auth/" + scopes[i];
            }
        }
        return scopes;
    }

    /**
     * Microsoft scopes: "email" followed by the configured scopes.
     */
    public final String[] d() {
        return ("email " + b().getConfig().getScopes()).replace(";", " ").toLowerCase().split(" ");
    }

    public final UserInfo e() {
        return GlobalApplication.getUserInfo();
    }

    public final FirebaseAnalytics f() {
        return GlobalApplication.analytics;
    }

    public final void h(String endpoint) {
        Hawk.put("ENDPOINT", endpoint);
    }

    public final void j(UserInfo userInfo) {
        Hawk.put("USERINFO", userInfo);
        GlobalApplication.userInfo = userInfo;
    }

    /**
     * Stores the session token that a login returned; the cached copy in GlobalApplication is
     * cleared so that the next read takes the new one.
     */
    public final void saveAuthToken(AuthToken authToken) {
        Hawk.put("AUTHTOKEN", authToken);
        GlobalApplication.authToken = null;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        NativeLoginViewModel viewModel = (NativeLoginViewModel) this.d;
        viewModel.loading.setValue(Boolean.FALSE);
        if (response.isSuccessful()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setEmail((String) this.e);
            j(userInfo);
        }
        viewModel.loginResponse.setValue(response);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        NativeLoginViewModel viewModel = (NativeLoginViewModel) this.d;
        viewModel.loading.setValue(Boolean.FALSE);
        viewModel.loginError.setValue(throwable);
    }
}
