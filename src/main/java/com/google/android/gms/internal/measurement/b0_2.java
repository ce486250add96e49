/*
 * The login session shared by the login view models: d holds the app's configuration (an f0_2),
 * e the ApiServiceHolder. It reads and stores the auth type, the user and the endpoint in Hawk,
 * builds the Google (c) and Microsoft (d) scope lists from the stored auth type's configuration,
 * and hands out the analytics client (f).
 */
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.user.response.UserInfo;

public final class b0_2 {
    public final Object d;
    public final Object e;

    public b0_2(Object config, Object apiServiceHolder) {
        this.d = config;
        this.e = apiServiceHolder;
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

    public final void saveAuthToken(AuthToken authToken) {
        Hawk.put("AUTHTOKEN", authToken);
    }
}
