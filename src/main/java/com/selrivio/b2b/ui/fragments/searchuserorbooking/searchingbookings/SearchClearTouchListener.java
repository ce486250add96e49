/*
 * Clears the search box when a touch lifts over its right-hand drawable. On action 1 (ACTION_UP),
 * with non-empty text and a drawable present, a raw x within twice the drawable's width of the
 * view's right edge empties the text, drops focus, hides the keyboard and consumes the touch.
 * Example: right 1000 and width 48 accept x ≥ 904; every other touch returns false.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class SearchClearTouchListener implements View.OnTouchListener {
    public final SearchTextWatcher watcher;
    public SearchClearTouchListener(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = (EditText) view;
        if (editText.getText().length() > 0 && motionEvent.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null && motionEvent.getX() >= editText.getWidth() - (editText.getCompoundDrawables()[2].getBounds().width() * 2)) {
            ResourcesListFragment resourcesListFragment = this.watcher.fragment;
            resourcesListFragment.txtSearchBox.setText("");
            resourcesListFragment.txtSearchBox.clearFocus();
            resourcesListFragment.hideSoftInput();
            return true;
        }
        return false;
    }
}
