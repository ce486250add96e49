/*
 * Shared by btnContinue and btnMarkReadTerms. Outside read-only mode it records the open policy as
 * read and refreshes its status badge. It then clears both shown flags and returns to the list
 * with the checkbox gate recomputed.
 */
package com.selrivio.b2b.application.termsandconditions.ui;

import android.view.View;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class ContinueClickListener extends BaseClickListener {

    public final TermsAndConditionsActivity activity;

    public ContinueClickListener(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void performAction(View v) {
        if (!activity.disableChecks) {
            UserInfo result = activity.viewModel.repository.getUserInfo();
            // Checked in this order, so velrazoPolicyShown wins if both flags are set. Passing the
            // now-true read flag turns a pending badge into read, while an accepted one stays
            // accepted.
            if (activity.velrazoPolicyShown) {
                activity.acceptedVelrazoPolicy = true;
                activity.updateStateLabel(result.getAcceptedVelrazoPolicy(), activity.acceptedVelrazoPolicy, activity.txtStateTermVelrazo, activity.layoutStateTermVelrazo);
            } else if (activity.orgPolicyShown) {
                activity.acceptedOrgPolicy = true;
                activity.updateStateLabel(result.getAcceptedCustomPolicy(), activity.acceptedOrgPolicy, activity.txtStateTermOrg, activity.layoutStateTermOrg);
            }
        }

        activity.velrazoPolicyShown = false;
        activity.orgPolicyShown = false;

        // update view
        activity.setTermsVisible(true);
        activity.updateCheckState();
    }

}
