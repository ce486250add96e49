/*
 * Observes the social login's loading value: true shows the activity's progress dialog (tag
 * "progressDialog", once), false dismisses it.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class LoginSocialAccountCallback implements Observer {
    public final LoginSocialAccountActivity activity;

    public LoginSocialAccountCallback(LoginSocialAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoginSocialAccountActivity activity = this.activity;
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Looks the dialog up by tag on every change, so a dialog already added under
            // "progressDialog" is reused instead of being shown twice.
            activity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
            // Unboxes the observed value, so a null would throw here and be caught below.
            if ((Boolean) o) {
                if (activity.progressDialog == null) {
                    activity.progressDialog = new ProgressDialogFragment();
                    activity.progressDialog.show(fragmentManager, "progressDialog");
                }
            } else if (activity.progressDialog != null) {
                // Stops the dialog's timer before dismissing it.
                activity.progressDialog.cancelTimer();
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Any failure while showing or dismissing is only logged.
            Log.e("LoginSocialActivity", e.getLocalizedMessage());
        }
    }
}
