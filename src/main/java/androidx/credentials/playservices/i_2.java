/*
 * Observes LoginViewModel.tokenReady for LoginSocialAccountActivity: once the backend accepted
 * the Microsoft token and it is stored (androidx.emoji2.text.u_2 kind 8), MainActivity opens and
 * the login screen closes.
 */
package androidx.credentials.playservices;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

import socialcallbacks.TokenSuccessHandler;

public final class i_2 implements Observer {
    public final LoginSocialAccountActivity activity;

    public i_2(LoginSocialAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Boolean.TRUE.equals(value)) {
            new TokenSuccessHandler(this.activity, 0).run();
        }
    }
}
