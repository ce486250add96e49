/*
 * Back button of the terms and conditions screen: does what its exit view does (showdialog), so
 * leaving without accepting asks first, and read-only mode just closes.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final TermsAndConditionsActivity activity;

    public BackPressedCallback(TermsAndConditionsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        this.activity.showdialog();
    }
}
