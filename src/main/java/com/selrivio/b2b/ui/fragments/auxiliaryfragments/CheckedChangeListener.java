/*
 * Checkbox and switch handler whose kind selects both the target's type and the reaction. The
 * reactions are saving a do-not-show-again choice, forwarding to a preferences fragment, or
 * refreshing a send button.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.CompoundButton;

import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                CustomDialogFragment dialogFragment = (CustomDialogFragment) target;
                // Stores the checked state under the dialog options' notShowAgainKey. It uses the
                // same call the error dialog click listeners use for their checkbox.
                String key = dialogFragment.dialogOptions.notShowAgainKey;
                com.orhanobut.hawk.Hawk.put(key, isChecked);
                break;
            case 1:
                PreferenciasUserFragment preferencesFragment = (PreferenciasUserFragment) target;
                preferencesFragment.onCheckedChangedSwitchCanBeSearched(button, isChecked);
                break;
            default:
                // Any kind other than 0 and 1 lands here and ignores the checked state. A target
                // of the wrong type throws ClassCastException.
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) target;
                activity.updateSendButton();
        }

    }
}
