/*
 * Maps one click handler onto three fragments by type. Type 0 cancels an AddStatusDialogFragment,
 * type 1 opens fixed-resource cessions on a HomeFragment, and any other type moves a
 * CalendarDialogFragment to the previous month.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ClickListener;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;

public final class FragmentClickListener4 extends ClickListener {

    public final int type;
    public final Fragment fragment;

    public FragmentClickListener4(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The fragment must match its type, or the cast throws ClassCastException.
        switch (type){
            default -> ((CalendarDialogFragment) fragment).onPreviousMonthClicked();
            case 1 -> ((HomeFragment) fragment).onClickCardViewFixedResourcesCessions();
            case 0 -> ((AddStatusDialogFragment) fragment).onButtonCancelClicked();
        }
    }
}
