/*
 * Runs one of two click actions chosen by kind, casting target to match. Kind 0 calls
 * handleAction(null, 2000) on a MainActivity; any other kind toggles numbered-list formatting on a
 * TextAreaFragment. A target of the wrong type throws ClassCastException.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int k, Object target) {
        this.kind = k;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((MainActivity) target).onDialogButtonClicked(null, 2000);
                break;
            default: {
                TextAreaFragment fragment = (TextAreaFragment) target;
                // updateFormatButton is given numbersActive before it is inverted, then the
                // editor runs RE.setNumbers() (setNumbers).
                TextAreaFragment.tintButton(fragment, fragment.numberListButton, fragment.flagD);
                fragment.flagD = !fragment.flagD;
                fragment.editor.setNumbers();
            }
        }
    }
}
