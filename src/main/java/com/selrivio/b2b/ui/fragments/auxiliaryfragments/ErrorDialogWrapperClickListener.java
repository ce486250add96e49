/*
 * Click handler for an error dialog button. It can save the do-not-show-again checkbox, runs a
 * wrapped listener and then closes the dialog.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

public final class ErrorDialogWrapperClickListener implements View.OnClickListener {
    public final CustomErrorDialogFragment fragment;
    public final boolean rememberChoice;
    public final View.OnClickListener wrappedListener;

    public ErrorDialogWrapperClickListener(CustomErrorDialogFragment fragment, boolean rememberChoice, View.OnClickListener wrappedListener) {
        this.fragment = fragment;
        this.rememberChoice = rememberChoice;
        this.wrappedListener = wrappedListener;
    }

    @Override
    public final void onClick(View view) {
        CustomErrorDialogFragment fragment = this.fragment;
        if (this.rememberChoice) {
            String key = fragment.options.notShowAgainKey;
            com.orhanobut.hawk.Hawk.put(key, fragment.checkBoxNotShowAgain.isChecked());
        }

        // The wrapped listener runs after the preference is saved and before dismiss(), so the
        // dialog is still open while it runs. If it throws, the dialog is not dismissed.
        this.wrappedListener.onClick(view);
        fragment.dismiss();
    }
}
