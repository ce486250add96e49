/*
 * A debounced click handler shared by three fragments. Index 0 calls onButtonAcceptClicked on an
 * AddStatusDialogFragment, 1 calls onClickStartTimeView on a BookingFragment, and any other value
 * calls onClickAddCessionButtonListener on an InfoFixedResourceFragment. The fragment must be of
 * the class that its index casts to.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ClickListener;

public final class ButtonClickListener extends ClickListener {

    /**
     * Fixed at construction; it decides both the cast and the method called.
     */
    public final int index;
    public final Fragment fragment;

    public ButtonClickListener(Fragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (index) {
            case 0:
                ((AddStatusDialogFragment) fragment).onButtonAcceptClicked();
                return;
            case 1:
                ((BookingFragment) fragment).onClickStartTimeView();
                return;
            default:
                ((InfoFixedResourceFragment) fragment).onClickAddCessionButtonListener();
                return;
        }
    }
}
