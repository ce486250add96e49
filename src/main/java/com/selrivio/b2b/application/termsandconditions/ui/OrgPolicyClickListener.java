/*
 * Follows the same flow as the card listener above, but for cardViewTermsOrg: it opens the detail
 * view, sets orgPolicyShown for ContinueClickListener, and loads the organization's own policy
 * text. Content is filled only when getPrivacyPolicyConfig().getPrivacyPolicy() is true, the same
 * condition onCreate used to show this card.
 */
package com.selrivio.b2b.application.termsandconditions.ui;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

public final class OrgPolicyClickListener extends BaseClickListener {

    public final TermsAndConditionsActivity activity;

    public OrgPolicyClickListener(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void performAction(View v) {
        TermsAndConditionsActivity activity = this.activity;

        // update view
        activity.setTermsVisible(false);
        activity.orgPolicyShown = true;

        // update content
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        UserInfo userInfo = activity.viewModel.repository.getUserInfo();

        activity.txtTitleTerms.setText(activity.getResources().getString(R.string.title_policity_velrazo));
        if (modulesOrganization.getPrivacyPolicyConfig().getPrivacyPolicy()) {
            String text = modulesOrganization.getPrivacyPolicyConfig().getPrivacyPolicyText();
            activity.setLinkedHtml(activity.txtContentTerms,text);
            // getAcceptedCustomPolicy is null-checked before unboxing. Only an explicit true hides
            // mark-read and relabels continue as back; otherwise the user can still mark the
            // policy read.
            boolean canContinue = true;
            if (userInfo == null || userInfo.getAcceptedCustomPolicy() == null
                    || !userInfo.getAcceptedCustomPolicy()) {
                canContinue = false;
            }
            activity.setContinueMode(canContinue);
        }

        // terms visible
        activity.layoutTerms.setVisibility(View.VISIBLE);
    }

}
