/*
 * Handles a tap on cardViewTermsVelrazo by switching the activity to its detail view, setting
 * velrazoPolicyShown, and filling the title and content from the getVelrazoPrivacyPolicy text. It
 * then calls setContinueMode so that an already accepted policy offers back instead of
 * mark-as-read. ContinueClickListener later reads the shown flag.
 */
package com.selrivio.b2b.application.termsandconditions.ui;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

public final class VelrazoPolicyClickListener extends BaseClickListener {

    public final TermsAndConditionsActivity activity;

    public VelrazoPolicyClickListener(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void performAction(View v) {
        TermsAndConditionsActivity activity = this.activity;

        // update view
        activity.setTermsVisible(false);
        activity.velrazoPolicyShown = true;

        // update content
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        UserInfo userInfo = activity.viewModel.repository.getUserInfo();

        activity.txtTitleTerms.setText(activity.getResources().getString(R.string.title_policity_velrazo));
        if (modulesOrganization.getVelrazoPrivacyPolicy().getPrivacyPolicyText() != null) {
            String text = modulesOrganization.getVelrazoPrivacyPolicy().getPrivacyPolicyText();
            activity.setLinkedHtml(activity.txtContentTerms,text);
            // canContinue stays true only for an explicit TRUE acceptance. A missing user or a
            // null Boolean counts as not accepted, which keeps the mark-read button visible.
            boolean canContinue = true;
            if (userInfo == null || userInfo.getAcceptedVelrazoPolicy() == null
                    || !userInfo.getAcceptedVelrazoPolicy()) {
                canContinue = false;
            }
            activity.setContinueMode(canContinue);
        }

        // terms visible
        activity.layoutTerms.setVisibility(View.VISIBLE);
    }

}
