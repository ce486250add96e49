/*
 * Performs one of three fragment-specific click actions chosen by kind, casting the stored
 * fragment to the type that branch expects. Kind 0 hides the keyboard and opens a date picker for
 * a parking-slot cession, bounded by the slot's assignment end and the cession dates. Kind 1
 * resets the attendance buttons and asks for confirmation before declining a booking. Any other
 * kind opens the more-filters dialog for a dinner booking with the fragment's cost, free flag and
 * currency, and wires the result back through FilterAndResultCallback.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.DatePickerDialogFragment;

import org.joda.time.DateTime;

import app.util.BookingUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;

public final class FragmentClickAction extends BaseClickListener {
    public final int kind;
    public final SupportFragment fragment;

    public FragmentClickAction(SupportFragment supportFragment, int i) {
        this.kind = i;
        this.fragment = supportFragment;
    }

    @Override
    public final void performAction(View view) {
        // The variable i is reused: first for the day count until the assignment end, then for the
        // year shown in the picker.
        int i = 0;
        Object obj = this.fragment;
        switch (this.kind) {
            case 0:
                CessionSlotFragment cessionSlotFragment = (CessionSlotFragment) obj;
                ((InputMethodManager) cessionSlotFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(cessionSlotFragment.mView.getWindowToken(), 0);
                DatePickerDialogFragment newFragment = new DatePickerDialogFragment();
                // Only a non-null, non-empty end-assignment string is parsed. It must split on '-'
                // into exactly three parts, read as year, month and day. Any other shape keeps the
                // default picker with no day count, and a non-numeric part makes parseInt throw
                // NumberFormatException.
                if (!(cessionSlotFragment.fixedParkingSlot.getEndAssignment() == null || cessionSlotFragment.fixedParkingSlot.getEndAssignment().equals(""))) {
                    String[] splitDate = cessionSlotFragment.fixedParkingSlot.getEndAssignment().split("-");
                    if (splitDate.length == 3) {
                        // The difference between the end date's a() value and now's a() value goes
                        // through ceilDaysCount, and that count is passed to the picker's
                        // constructor.
                        i = BookingUtils.toDaysCeil(new DateTime(Integer.parseInt(splitDate[0]), Integer.parseInt(splitDate[1]), Integer.parseInt(splitDate[2]), 0, 0).getMillis() - new DateTime().getMillis());
                        newFragment = new DatePickerDialogFragment(i);
                    }
                }
                // The callback is set after the picker instance is chosen, so both constructor
                // paths get it.
                newFragment.callback = new FragmentCallback2(cessionSlotFragment, 0);
                // The starting day comes from the cession start date, converted in the fragment's
                // time zone.
                DateTime dateTime = new DateTime(cessionSlotFragment.timeZone).withMillis(cessionSlotFragment.startDate.getMillis());
                i = dateTime.getYear();
                // The month is shifted down by one before it reaches the picker; for example, 5
                // becomes 4.
                int month = dateTime.getMonthOfYear() - 1;
                int day = dateTime.getDayOfMonth();
                newFragment.day = day;
                newFragment.month = month;
                newFragment.year = i;
                newFragment.minDateMillis = cessionSlotFragment.endDate.getMillis();
                newFragment.show(cessionSlotFragment.getFragmentManager(), "datePicker");
                return;
            case 1:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) obj;
                // Both attendance buttons are set neutral before the confirmation dialog opens.
                infoBookingFragment.resetAttendanceButton(infoBookingFragment.btnYes);
                infoBookingFragment.resetAttendanceButton(infoBookingFragment.btnMaybe);
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                errorDialogConfig.title = infoBookingFragment.getString(R.string.title_decline_space_booking);
                errorDialogConfig.message = infoBookingFragment.getString(R.string.do_you_want_delete_this_booking_desc);
                errorDialogConfig.positiveLabel = infoBookingFragment.getResources().getString(R.string.button_decline);
                // Only the positive button carries an action; the back button gets a label but no
                // action here.
                errorDialogConfig.positiveAction = new DeclineClickListener(infoBookingFragment);
                errorDialogConfig.cancelable = true;
                errorDialogConfig.negativeLabel = infoBookingFragment.getResources().getString(R.string.back);
                errorDialogConfig.dialogId = 104;
                errorDialogConfig.showClose = true;
                infoBookingFragment.showDialog(errorDialogConfig);
                return;
            default:
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) obj;
                MoreFiltersDialogFragment dialog = new MoreFiltersDialogFragment();
                // Features, selected features and capacity are cleared, so the dialog opens with
                // no feature or capacity filter.
                dialog.setFeatures(null);
                dialog.setSelectedFeatures(null);
                dialog.selectCapacity(0);
                dialog.maxPrice = bookingDinnerFragment.currentCost;
                dialog.noCost = bookingDinnerFragment.isFree;
                // Capacity is offered only when the category is exactly SPACE; putting the
                // constant first also yields false for a null category.
                dialog.hasCapacity = "SPACE".equals(bookingDinnerFragment.locationType.getCategory());
                dialog.reservablesEnabled = false;
                // Currency stays unset when no building is selected.
                if (bookingDinnerFragment.selectedBuilding != null) {
                    dialog.currency = bookingDinnerFragment.selectedBuilding.getCurrency();
                }
                dialog.presenter = new FilterAndResultCallback(bookingDinnerFragment, dialog, 0);
                dialog.show(bookingDinnerFragment.getFragmentManager(), "MoreFiltersFragment");
                return;
        }
    }
}
