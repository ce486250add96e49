/*
 * Debounced click listener of LoginActivity's new-account link: opens the first-login screen. The
 * index is the one the view binding passes.
 */
package bindings;

import android.view.View;

import app.click.ClickListener;

import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;

public final class RunFirstLoginListener extends ClickListener {
    public final LoginActivity target;
    public final int index;

    public RunFirstLoginListener(LoginActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.target.runFirstLoginView(v);
    }
}
