/*
 * Clears the list fragment's search box when a finger lifts over the clear icon at its right end,
 * then drops focus and hides the keyboard.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class SearchClearTouchListener implements View.OnTouchListener {
    public final SearchTextWatcher watcher;

    public SearchClearTouchListener(SearchTextWatcher searchTextWatcher) {
        super();
        this.watcher = searchTextWatcher;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, and drawable index 2 is the right one. The hit zone
        // spans twice the icon width back from the view's right edge: with right 1000 and a
        // 48-pixel icon, raw x from 904 clears. Returning false leaves the touch to the EditText.
        EditText editText = (EditText) view;
        // Only a tap released on the clear icon at the right end of the search box clears it
        if (editText.getText().length() <= 0 || motionEvent.getAction() != MotionEvent.ACTION_UP || editText.getCompoundDrawables()[2] == null || motionEvent.getX() < editText.getWidth() - (editText.getCompoundDrawables()[2].getBounds().width() * 2)) {
            return false;
        }
        SupervisedBookingListFragment listFragment = this.watcher.listFragment;
        listFragment.txtSearchBox.setText("");
        listFragment.txtSearchBox.clearFocus();
        listFragment.hideSoftInput();
        return true;
    }
}
