/*
 * Lifecycle observer whose kind chooses the reaction. With kind 0, each emitted value is a Boolean
 * that is posted to the UI thread in a FirstLoginSetButtonEnabledRunnable. With any other kind,
 * the value is an Intent that the activity starts for a result with request code 9003.
 */
package app.login.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginSetButtonEnabledRunnable;

public final class FirstLoginObserver implements Observer<Object> {
    public final int kind;
    public final FirstLoginActivity activity;

    public FirstLoginObserver(FirstLoginActivity firstLoginActivity, int i) {
        this.kind = i;
        this.activity = firstLoginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if a null Boolean is emitted.
                this.activity.runOnUiThread(new FirstLoginSetButtonEnabledRunnable(this.activity, ((Boolean) obj).booleanValue()));
                return;
            default:
                Intent intent = (Intent) obj;
                // An emitted null Intent starts nothing.
                if (intent != null) {
                    int mode = FirstLoginActivity.NO_FLAGS;
                    this.activity.startActivityForResult(intent, 9003);
                    return;
                }
                return;
        }
    }
}
