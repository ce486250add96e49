/*
 * Handles one of two dialog-related button clicks, chosen by `type`. Type 0 dismisses a
 * CustomErrorDialogFragment, and any other type shows an explanation dialog on a
 * PreferenciasUserFragment.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public DialogButtonClickListener(Fragment fragment, int i10) {
        this.type = i10;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((CustomErrorDialogFragment) this.fragment).dismiss();
                return;
            // Every type other than 0 lands here, and the stored fragment must then be a
            // PreferenciasUserFragment, or the cast fails when clicked.
            default:
                PreferenciasUserFragment preferenciasUserFragment = (PreferenciasUserFragment) this.fragment;
                preferenciasUserFragment.showUnderstoodDialog(preferenciasUserFragment.getResources().getString(R.string.preference_space_title), preferenciasUserFragment.getResources().getString(R.string.preference_help_message));
                return;
        }
    }
}
