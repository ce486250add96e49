/*
 * Dispatches a view click by an integer action to one of four targets: a MainActivity dialog
 * callback, a DialogHolder dismissal, a TextAreaFragment expand or collapse toggle, or, for any
 * other action, a help dialog in PreferenciasUserFragment. The target's runtime class must match
 * the action, or the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.onDialogButtonClicked(null, 2001);
                break;
            case 1:
                ((DialogHolder) target).dismiss();
                break;
            case 2:
                TextAreaFragment f = (TextAreaFragment) target;
                // updateExpansion receives the state before the flip; expanded is toggled
                // afterwards, so the next click reverses it.
                TextAreaFragment.tintButton(f, f.linkButton, f.flagF);
                f.flagF = !f.flagF;
                break;
            default:
                PreferenciasUserFragment target4 = (PreferenciasUserFragment) target;
                target4.showUnderstoodDialog(target4.getResources().getString(R.string.preference_workstation_title), target4.getResources().getString(R.string.preference_workstation_help_message));
        }

    }
}
