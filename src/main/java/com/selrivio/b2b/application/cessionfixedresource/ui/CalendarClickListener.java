/*
 * Click handler that hides the soft keyboard for the fragment's view and then opens the fragment's
 * calendar dialog in single-selection mode.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;

public final class CalendarClickListener extends BaseClickListener {
    public final CessionFixedFragment fragment;

    public CalendarClickListener(CessionFixedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {

        // Hiding soft input method from view

        InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Assumes the fragment is attached, since getActivity() and mView are used without null
        // checks.
        imm.hideSoftInputFromWindow(this.fragment.mView.getWindowToken(), 0);

        // Opening calendar dialog

        this.fragment.showCalendarDialog(CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE);
    }
}
