/*
 * Click handler for the all-day switch: it enables the start and end time labels only while the
 * switch is off, recolours them to match and then has the fragment refresh its time views.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import android.view.View;

import com.selrivio.b2b.R;

public final class AllDaySwitchListener implements View.OnClickListener {
    public final CessionFixedFragment fragment;

    public AllDaySwitchListener(CessionFixedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final CessionFixedFragment f = fragment;

        // Enabling/disabling time selections and updating their text color
        
        f.txtStartTime.setEnabled( ! f.switchCessionAllDay.isChecked() );
        f.txtEndTime.setEnabled( ! f.switchCessionAllDay.isChecked() );
        // Switch off gives gris_01 with the labels enabled; switch on gives gris_03 with them
        // disabled.
        int color = ( ! f.switchCessionAllDay.isChecked() ? f.getResources().getColor(R.color.gris_01) : f.getResources().getColor(R.color.gris_03) );
        f.txtStartTime.setTextColor(color);
        f.txtEndTime.setTextColor(color);

        // Called last, after both labels' enabled state and colour are set.
        CessionFixedFragment.updateTimeViews(f);
    }
}
