/*
 * Turns a tap on the right-hand drawable of AddServicesFragment's search box into a clear action:
 * the text is emptied, focus and the soft keyboard go away, and the touch is consumed; other
 * touches pass through to the field.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class ServiceSearchClearTouchListener implements View.OnTouchListener {
    public final ServiceSearchTextWatcher inputController;

    public ServiceSearchClearTouchListener(ServiceSearchTextWatcher inputController) {
        this.inputController = inputController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = (EditText) view;
        if (editText.getText().length() > 0
                && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right drawable; without one there is nothing
            // to tap.
            if (editText.getCompoundDrawables()[2] != null) {
                // The hit area is twice the drawable's width from the right edge: with a 600 px
                // field and a 48 px icon, any x from 504 counts.
                if (motionEvent.getX() >= editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width() * 2) {
                    AddServicesFragment fragment = inputController.fragment;

                    fragment.txtSearchBox.setText("");
                    fragment.txtSearchBox.clearFocus();
                    fragment.hideSoftInput();
                    return true;
                }
            }
        }
        // Returning false leaves the event to the EditText's own handling, such as placing the
        // cursor.
        return false;
    }
}
