/*
 * Confirms a parking booking from a dialog. It hides the keyboard and saves the switch state under
 * the Hawk key FREE_ONLINE_MEETING, but only when the switch's layout is shown. It then dismisses
 * the sheet and passes the preselected resource's free days, as BookingDay objects, to
 * bookSelectedResource.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParkingConfirmClickListener extends BaseClickListener {
    public final ParkingBookingFragment fragment;
    public final LinearLayout layout;
    public final SwitchPlus switchView;
    public final DialogHolder sheet;

    public ParkingConfirmClickListener(ParkingBookingFragment fragment, LinearLayout layout, SwitchPlus switchView, DialogHolder sheet) {
        this.fragment = fragment;
        this.layout = layout;
        this.switchView = switchView;
        this.sheet = sheet;
    }

    @Override
    public final void performAction(View view) {
        ParkingBookingFragment fragment = this.fragment;
        fragment.hideSoftInput();
        // 0 is View.VISIBLE; a hidden or gone layout leaves the stored value unchanged.
        if (this.layout.getVisibility() == 0) {
            com.orhanobut.hawk.Hawk.put("FREE_ONLINE_MEETING", this.switchView.isChecked());
        }

        this.sheet.dismiss();
        ArrayList freeDays = new ArrayList();
        Iterator iterator = fragment.preselectedResource.getResult().iterator();

        // collect only the days that are still free
        while (iterator.hasNext()) {
            Result result = (Result) iterator.next();
            if (result.getFree()) {
                // Each free result's start and end are unboxed into a new BookingDay, keeping the
                // results' order; taken days are skipped.
                freeDays.add(new BookingDay(result.getBookingDay().getStartDate().longValue(), result.getBookingDay().getEndDate().longValue()));
            }
        }

        // An empty list is still passed when no day is free.
        fragment.bookSelectedResource(freeDays);
    }
}
