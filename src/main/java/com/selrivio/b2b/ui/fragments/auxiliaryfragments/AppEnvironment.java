/*
 * Click handler for an error dialog button. It can save the do-not-show-again checkbox, then
 * records a result code and closes the dialog.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

public final class AppEnvironment implements View.OnClickListener {
    public final CustomErrorDialogFragment fragment;
    public final int resultCode;
    public final boolean rememberChoice;

    public AppEnvironment(CustomErrorDialogFragment fragment, boolean rememberChoice, int resultCode) {
        this.fragment = fragment;
        this.rememberChoice = rememberChoice;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(View view){
        CustomErrorDialogFragment fragment = this.fragment;
        // The checkbox state is stored under options.notShowAgainKey only when rememberChoice is
        // true.
        if (this.rememberChoice) {
            String key = fragment.options.notShowAgainKey;
            com.orhanobut.hawk.Hawk.put(key, fragment.checkBoxNotShowAgain.isChecked());
        }

        // Set before dismiss(), so the code is already in place when dismissal begins.
        fragment.resultCode = this.resultCode;
        fragment.dismiss();
    }
}
