/*
 * Observes the native login's loading value: true shows LoginActivity's progress dialog (tag
 * "progressDialog", once), false dismisses it.
 */
package androidx.credentials.playservices;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

/**
 * Shows or hides the login screen's progress dialog each time the Boolean loading value changes.
 * It looks the dialog up by its tag every time and stores it in activity.progressDialog, so a
 * dialog that is already attached is reused rather than shown twice. Any error is logged and not
 * passed on.
 */
public final class k_2 implements Observer {
    public final LoginActivity activity;

    public k_2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoginActivity activity = this.activity;
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Reading the field back from the fragment manager keeps it in step with what is
            // really attached. If no dialog is attached, the field is set to null.
            activity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
            // Unboxing a null value throws a NullPointerException, which is caught below and only
            // logged.
            if ((Boolean) o) {
                if (activity.progressDialog == null) {
                    activity.progressDialog = new ProgressDialogFragment();
                    activity.progressDialog.show(fragmentManager, "progressDialog");
                }
            } else if (activity.progressDialog != null) {
                activity.progressDialog.cancelTimer();
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("LoginActivity", e.getLocalizedMessage());
        }
    }
}
