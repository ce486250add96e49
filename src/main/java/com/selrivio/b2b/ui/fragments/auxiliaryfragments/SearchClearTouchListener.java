/*
 * Turns the right-hand icon of the features search box into a clear button: lifting a finger over
 * it empties the box, drops focus and hides the keyboard.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SearchClearTouchListener implements View.OnTouchListener {
   public final SearchTextWatcher watcher;

   public final boolean onTouch(View v, MotionEvent event) {
      final EditText text = (EditText)v;
      if(text.getText().length()>0){
         if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right-hand drawable; the hit zone is twice its width from the right
            // edge, e.g. on a 600 px box with a 48 px icon any x of 504 or more counts.
            if (text.getCompoundDrawables()[2] != null) {
               // A touch on the clear icon at the right end empties the search box
               if (event.getX() >= text.getWidth() - text.getCompoundDrawables()[2].getBounds().width()*2) {
                  FeaturesDialogFragment fragment = this.watcher.fragment;
                  fragment.searchBox.setText("");
                  fragment.searchBox.clearFocus();
                  if (fragment.getContext() != null) {
                     ((InputMethodManager) fragment.getContext().getSystemService("input_method"))
                           .hideSoftInputFromWindow(fragment.searchBox.getWindowToken(), 0);
                  }
                  // Returning true consumes the touch; every other case returns false, so normal
                  // cursor handling goes on.
                  return true;
               }
            }
         }
      }
      return false;
   }

   public SearchClearTouchListener(SearchTextWatcher watcher) {
      this.watcher = watcher;
   }
}
