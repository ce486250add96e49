/*
 * Checked-change listener whose kind, given at construction, picks the screen it serves. Kind 0:
 * CustomDialogFragment's "do not show again" box, whose state is stored under the dialog's key.
 * Kind 1: PreferenciasUserFragment's can-be-searched switch. Kind 2: the acceptance box of
 * TermsAndConditionsActivity, which re-evaluates the send button.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class NotShowAnymoreCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public NotShowAnymoreCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Hawk.put(((CustomDialogFragment) this.target).dialogOptions.notShowAgainKey, isChecked);
                return;
            case 1:
                ((PreferenciasUserFragment) this.target).onCheckedChangedSwitchCanBeSearched(buttonView, isChecked);
                return;
            default:
                ((TermsAndConditionsActivity) this.target).updateSendButton();
                return;
        }
    }
}
