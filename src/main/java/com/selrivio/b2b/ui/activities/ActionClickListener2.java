/*
 * Routes a click to one of three actions chosen by kind, casting target to the type that action
 * needs. Kind 0 calls pop on a MainActivity, kind 1 dismisses a CustomDialogFragment, and any
 * other kind toggles bullet formatting in a TextAreaFragment. A target whose type doesn't match
 * its kind throws ClassCastException on click.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(int k, Object target) {
        this.kind = k;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((MainActivity) target).pop();
                break;
            case 1:
                ((CustomDialogFragment) target).dismiss();
                break;
            default: { //bullet
                TextAreaFragment fragment = (TextAreaFragment) target;
                // updateFormatButton gets bulletsActive before the flip, so it sees the state
                // being left; the flag is then inverted and the editor runs RE.setBullets()
                // (setBullets).
                TextAreaFragment.tintButton(fragment, fragment.bulletListButton, fragment.flagE);
                fragment.flagE = !fragment.flagE;
                fragment.editor.setBullets();
            }
        }
    }
}
