/*
 * Confirms a booking from a dialog. It turns the resource's free days into BookingDay requests and
 * posts them as space or workstation bookings according to the fragment's location category.
 * Before that it hides the keyboard, passes the online-meeting switch state on when that option is
 * visible, and dismisses the dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookResourceClickListener extends BaseClickListener {
    public final BookingFragment fragment;
    public final LinearLayout layout;
    public final SwitchPlus onlineMeetingSwitch;
    public final DialogHolder dialog;

    public BookResourceClickListener(BookingFragment fragment, LinearLayout layout, SwitchPlus onlineMeetingSwitch, DialogHolder dialog) {
        super();
        this.fragment = fragment;
        this.layout = layout;
        this.onlineMeetingSwitch = onlineMeetingSwitch;
        this.dialog = dialog;
    }

    @Override
    public final void performAction(View view) {
        DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
        BookingFragment fragment = this.fragment;
        fragment.hideSoftInput();
        // When the online-meeting layout is hidden, d_2.b is not called with FREE_ONLINE_MEETING
        // at all.
        if (layout.getVisibility() == View.VISIBLE) {
            Hawk.put("FREE_ONLINE_MEETING", onlineMeetingSwitch.isChecked());
        }
        dialog.dismiss();
        ArrayList<BookingDay> bookings = new ArrayList<>();
        LocationType lt = fragment.locationType;
        // SPACE resources are read as FreeSpace. Every other case, including a null locationType,
        // casts fragment.resource to FreeWorkstation, so the resource type must match the
        // category.
        List<Result> bdList = (lt != null && lt.getCategory().equals("SPACE")) ? (List) ((FreeSpace) fragment.resource).getFreeResults() : ((FreeWorkstation) fragment.resource).getFreeResults();
        Iterator<Result> it = bdList.iterator();
        while (it.hasNext()) {
            Result bookingDay = it.next();
            // Only results marked free become BookingDay entries. Example: three days with the
            // middle one taken give two bookings. A list with no free day still leads to a post
            // with an empty list.
            if (bookingDay.getFree()) {
                BookingDay bookingDay2 = new BookingDay(bookingDay.getBookingDay().getStartDate().longValue(), bookingDay.getBookingDay().getEndDate().longValue());
                bookings.add(bookingDay2);
            }
        }
        LocationType lt2 = fragment.locationType;
        // A category that is neither SPACE nor WORKSTATION posts nothing, even though the dialog
        // has already been dismissed.
        if (lt2 != null && lt2.getCategory().equals("SPACE")) {
            fragment.postSpaceBooking(fragment.resource.getId(), bookings);
        } else {
            LocationType lt3 = fragment.locationType;
            if (lt3 != null && lt3.getCategory().equals("WORKSTATION")) {
                fragment.postStandardBookings(fragment.resource.getId(), bookings);
            }
        }
    }
}
