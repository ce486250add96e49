/*
 * Debounced click handler whose actionType picks the target: 0 moves an AddStatusDialogFragment to
 * the previous month, and any other value opens a UserStatusFragment's help dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ClickListener;

public final class StatusDialogClickListener extends ClickListener {

    public final int actionType;
    /**
     * Must be the fragment class matching actionType, since onDebouncedClick casts it without a
     * check.
     */
    public final Fragment fragment;

    @Override // app.click.ClickListener
    public void onDebouncedClick(View view) {
        switch (this.actionType) {
            case 0:
                ((AddStatusDialogFragment) this.fragment).onPreviousMonthClicked();
                return;
            default:
                ((UserStatusFragment) this.fragment).showDialogHelp();
                return;
        }
    }

    public StatusDialogClickListener(Fragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }
}
