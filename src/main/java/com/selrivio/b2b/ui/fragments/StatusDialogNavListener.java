/*
 * Debounced click handler: actionType 0 moves an AddStatusDialogFragment to the next month, and
 * any other value runs an InfoFixedResourceFragment's check-in action.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ClickListener;

public final class StatusDialogNavListener extends ClickListener {

    public final int actionType;
    /**
     * Its class must match actionType, since onDebouncedClick casts it without a check; a wrong
     * pairing throws ClassCastException.
     */
    public final Fragment fragment;

    @Override // app.click.ClickListener
    public void onDebouncedClick(View view) {
        switch (this.actionType) {
            case 0:
                ((AddStatusDialogFragment) this.fragment).onNextMonthClicked();
                return;
            default:
                ((InfoFixedResourceFragment) this.fragment).onClickBtnCheckInListener();
                return;
        }
    }

    public StatusDialogNavListener(Fragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }
}
