/*
 * Shows or hides the progress dialog fragment tagged "progressDialog" on either the first login or
 * the terms and conditions activity, chosen by kind. Each run looks the fragment up by tag and
 * stores the result in that activity's progressDialog field, so the field matches what the
 * fragment manager holds. A show creates a fragment only when none is found under the tag; a hide
 * cancels its timer and then dismisses it. Both branches catch every exception, but only the first
 * login branch logs it.
 */
package app.login.callbacks;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseActivity;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

public final class ProgressDialogRunnable implements Runnable {
    // 0 drives the first login screen, anything else the terms and conditions screen
    public final int kind;
    public final BaseActivity activity;
    /**
     * True shows the dialog; false hides it.
     */
    public final boolean show;

    /**
     * Parameter order is (activity, show, kind). The activity must match the kind, because the
     * cast in run() sits outside the try and a ClassCastException escapes.
     */
    public ProgressDialogRunnable(BaseActivity baseActivity, boolean show, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.show = show;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity) this.activity;
                boolean shouldShow = this.show;
                try {
                    if (shouldShow) {
                        FragmentManager fragmentManager = firstLoginActivity.getSupportFragmentManager();
                        // A fragment already found under the tag is reused instead of adding a
                        // second dialog.
                        firstLoginActivity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                        if (firstLoginActivity.progressDialog == null) {
                            firstLoginActivity.progressDialog = new ProgressDialogFragment();
                            firstLoginActivity.progressDialog.show(fragmentManager, "progressDialog");
                            return;
                        }
                        return;
                    }
                    FragmentManager fragmentManager = firstLoginActivity.getSupportFragmentManager();
                    firstLoginActivity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                    // Hiding when no fragment is found does nothing and leaves the field null.
                    if (firstLoginActivity.progressDialog != null) {
                        firstLoginActivity.progressDialog.cancelTimer();
                        firstLoginActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("LoginActivity", String.valueOf(e.getLocalizedMessage()));
                    return;
                }
            default:
                // Same flow as the first login branch, run against the terms and conditions
                // activity's own progressDialog field.
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.activity;
                boolean shouldShowTerms = this.show;
                try {
                    if (shouldShowTerms) {
                        FragmentManager fragmentManager = termsAndConditionsActivity.getSupportFragmentManager();
                        termsAndConditionsActivity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                        if (termsAndConditionsActivity.progressDialog == null) {
                            termsAndConditionsActivity.progressDialog = new ProgressDialogFragment();
                            termsAndConditionsActivity.progressDialog.show(fragmentManager, "progressDialog");
                            return;
                        }
                        return;
                    }
                    FragmentManager fragmentManager = termsAndConditionsActivity.getSupportFragmentManager();
                    termsAndConditionsActivity.progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                    if (termsAndConditionsActivity.progressDialog != null) {
                        termsAndConditionsActivity.progressDialog.cancelTimer();
                        termsAndConditionsActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
