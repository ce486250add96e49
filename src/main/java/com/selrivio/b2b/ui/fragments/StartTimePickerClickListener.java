/*
 * Hides the keyboard and then opens the booking time picker, anchored by type. Type 0 always uses
 * the fragment's rangoHoraInicio, and any other type uses the clicked view.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class StartTimePickerClickListener extends BaseClickListener {

    public final int type;
    public final BookingFragment fragment;

    public StartTimePickerClickListener(BookingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void performAction(View view) {
        BookingFragment frag = fragment;
        switch (type){
            default -> {
                frag.hideKeyboard();
                frag.openTimePicker(view);
            }
            case 0 -> {
                // The clicked view is ignored here, so a tap on any view bound with type 0 targets
                // rangoHoraInicio.
                TextView mTextview = frag.rangoHoraInicio;
                frag.hideKeyboard();
                frag.openTimePicker(mTextview);
            }
        }
    }
}
