/*
 * Clears the search box of an AvailableListBookingsFragment when the user lifts a finger on the
 * right-hand drawable of the EditText.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class SearchClearTouchListener implements View.OnTouchListener {

    public final SearchTextWatcher2 owner;

    public SearchClearTouchListener(SearchTextWatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText search_et = (EditText) view;
        // Clears the search box when the trailing icon is tapped
        if (search_et.getText().length() > 0 && motionEvent.getAction() == 1
                && search_et.getCompoundDrawables()[2] != null
                && motionEvent.getX() >= search_et.getWidth()
                        - search_et.getCompoundDrawables()[2].getBounds().width() * 2) {
            AvailableListBookingsFragment availableListBookingsFragment = (AvailableListBookingsFragment) owner.fragment;
            availableListBookingsFragment.txtSearchBox.setText("");
            availableListBookingsFragment.txtSearchBox.clearFocus();
            availableListBookingsFragment.hideSoftInput();
            return true;
        }
        return false;
    }
}
