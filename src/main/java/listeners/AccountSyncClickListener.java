/*
 * Debounced click listener of LoginSocialAccountActivity's Microsoft button: starts the Microsoft
 * sign-in. The index is the one the view binding passes.
 */
package listeners;

import android.view.View;

import app.click.ClickListener;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class AccountSyncClickListener extends ClickListener {
    public final LoginSocialAccountActivity target;
    public final int index;

    public AccountSyncClickListener(LoginSocialAccountActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.target.syncSocialMicrosoftAccount(v);
    }
}
