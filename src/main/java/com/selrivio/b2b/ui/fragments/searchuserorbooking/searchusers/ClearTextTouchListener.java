/*
 * Clears the search field when a finger lifts over its trailing icon while text is present. A
 * release counts when its raw x is within twice the icon width of the field's right edge. For
 * example, a right edge at 1000 px and a 40 px icon accept releases at x of 920 or more. That
 * touch is consumed; every other touch returns false so normal editing continues.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class ClearTextTouchListener implements View.OnTouchListener { 

    public final ContactFragment fragment;
    
   public ClearTextTouchListener(ContactFragment fragment) {
    
       this.fragment = fragment;
        
   }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
       
        final int DRAWABLE_RIGHT = 2;

        if (((EditText) v).getText().length() > 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.fragment.autoCompleteTextView.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                    int[] location = new int[2];
                    this.fragment.autoCompleteTextView.getLocationOnScreen(location);
                    if (event.getRawX() >= (location[0] + this.fragment.autoCompleteTextView.getWidth() - this.fragment.autoCompleteTextView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() * 2)) {
                        // clear text
                        this.fragment.autoCompleteTextView.setText("");
                        this.fragment.autoCompleteTextView.clearFocus();
                        this.fragment.hideKeyboard();
                        // Returning true stops the field from also handling this release as an
                        // ordinary tap.
                        return true;
                    }
                }
            }
        }

        return false;
        
    }

    
}
