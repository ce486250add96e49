/*
 * Handles a click by running one of three actions chosen by mode on the stored target: passing a
 * dialog button to MainActivity, closing a CustomDialogFragment with its chosen value, or toggling
 * italic in a TextAreaFragment editor.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class MainActivityClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MainActivityClickListener2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int code = MainActivity.defaultRequestCode;
                mainActivity.getClass();
                // Reports button code 2004 to the activity's dialog handler with a null dialog.
                mainActivity.onDialogButtonClicked(null, 2004);
                return;
            case 1:
                CustomDialogFragment customDialogFragment = (CustomDialogFragment) obj;
                // The result code is set before dismiss, so it is already in place when dismissal
                // runs.
                customDialogFragment.resultCode = customDialogFragment.dialogOptions.positiveResultCode;
                customDialogFragment.dismiss();
                return;
            default:
                TextAreaFragment textAreaFragment = (TextAreaFragment) obj;
                boolean italic = textAreaFragment.flagB;
                // applyItalic receives the state from before the toggle. The flag flips only
                // afterwards, and then the editor script applies italic.
                TextAreaFragment.tintButton(textAreaFragment, textAreaFragment.italicButton, italic);
                textAreaFragment.flagB = !italic;
                textAreaFragment.editor.setItalic();
                return;
        }
    }
}
