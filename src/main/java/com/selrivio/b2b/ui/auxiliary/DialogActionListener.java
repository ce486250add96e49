/*
 * Dispatches a click by actionId to one of four targets. It closes an AlertDialog, runs and closes
 * a CustomDialogFragment's positive action, toggles underline in a TextAreaFragment editor, or
 * starts observing a LoginSocialAccountActivity's view model. target must be of the type its case
 * casts to.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class DialogActionListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public DialogActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ((AlertDialog) target).dismiss();
                break;
            case 1:
                CustomDialogFragment callback = (CustomDialogFragment) target;
                // The positive action runs before dismiss; if it is null, the click throws and the
                // dialog stays open.
                callback.dialogOptions.positiveAction.onClick(view);
                callback.dismiss();
                break;
            case 2:
                TextAreaFragment fragment = (TextAreaFragment) target;

                // applyUnderline gets the old value of underlined, which is then flipped before
                // the editor script runs.
                TextAreaFragment.tintButton(fragment, fragment.underlineButton, fragment.flagC);
                fragment.flagC ^= true;
                fragment.editor.setUnderline();
                break;
            default:
                LoginSocialAccountActivity activity = (LoginSocialAccountActivity) target;

                activity.viewModel.signOut(activity, new handlers.LoginResultHandler(activity, 0), new androidx.appcompat.app.b_2(2, activity));
                break;
        }
    }
}
