/*
 * Click listener whose kind picks the action on its target. 0 dismisses it as an AlertDialog, 1
 * pops a BookingFragment, and any other value pops an InfoResourceFragment and then selects bottom
 * bar item 4.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.selrivio.b2b.ui.activities.MainActivity;

public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed only as a context-menu listener; each branch casts it, so the target must match the
     * kind.
     */
    public final View.OnCreateContextMenuListener target;

    public ContextClickListener(View.OnCreateContextMenuListener target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    ((AlertDialog)target).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ((BookingFragment)target).pop();
                break;
            default:
                ((InfoResourceFragment)target).pop();
                ((MainActivity)((InfoResourceFragment)target).getActivity()).getBottomBar().setCurrentItem(4);
                break;
        }
    }
}
