/*
 * Clears the contact search field when a finger is lifted over its right-hand clear icon, then
 * drops focus and hides the keyboard.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class AssignContactTouchListener implements View.OnTouchListener {
    public final AssignContactFragment contactFragment;

    public AssignContactTouchListener(AssignContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Editable text = ((EditText) view).getText();
        // Action value 1 is MotionEvent.ACTION_UP, so only the release is checked, and only while
        // the field holds text.
        if (text.length() > 0 && motionEvent.getAction() == 1) {
            AssignContactFragment assignContactFragment = this.contactFragment;
            // Touch on the trailing clear icon empties the field
            if (assignContactFragment.autoCompleteTextView.getCompoundDrawables()[2] != null && motionEvent.getX() >= (assignContactFragment.autoCompleteTextView.getWidth() - (assignContactFragment.autoCompleteTextView.getCompoundDrawables()[2].getBounds().width() * 2))) {
                // The hit zone is twice the icon width from the right edge: width 400 and icon 24
                // means any x of 352 or more clears. Returning true consumes the touch, while
                // false lets the field handle it normally.
                assignContactFragment.autoCompleteTextView.setText("");
                assignContactFragment.autoCompleteTextView.clearFocus();
                assignContactFragment.hideKeyboard();
                return true;
            }
        }
        return false;
    }
}
