/*
 * Runs one of two UI tasks for the parking booking screen, chosen by mode. Mode 0 checks the
 * selected date against the parking blacklist, the holiday ranges and isDateBlocked. It then
 * either shows a notice card with the form and book button disabled, or hides a visible card and
 * reloads the shifts. Any other mode shows a cancelable dialog built from the 4030 strings with
 * stay and exit buttons.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import org.threeten.bp.LocalDate;
import app.util.BookingUtils;

import org.joda.time.DateTime;

public final class ParkingBookingRunnable implements Runnable {
    /**
     * Mode 0 runs the date check, and every other value shows the dialog.
     */
    public final int mode;
    public final ParkingBookingFragment fragment;

    public ParkingBookingRunnable(ParkingBookingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Shows the blocked-date notice, or restores the shift list when the date is bookable
                ParkingBookingFragment parkingFragment = fragment;

                // isToday becomes true only when the blacklist module is on, the date label reads
                // today and today's date in the fragment's time zone is on the blacklist.
                boolean isToday = false;
                if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist()) {
                    if (parkingFragment.txtDate.getText().equals(parkingFragment.getResources().getString(R.string.today))) {
                        if (parkingFragment.blacklistDates != null && !parkingFragment.blacklistDates.isEmpty()) {
                            DateTime dateTime = new DateTime().withZone(parkingFragment.timeZone);
                            // The Joda date fields are copied into a threeten LocalDate so that
                            // contains can match by value.
                            isToday = parkingFragment.blacklistDates.contains(LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()));
                        }
                    }
                }

                boolean areWorkingshiftsNotAvailable = false;

                // The book button is enabled up front and is turned off again only when a blocked
                // date is found.
                parkingFragment.setBookButtonEnabled(true);
                DateTime date = new DateTime(parkingFragment.selectedDate).withZone(parkingFragment.timeZone);

                areWorkingshiftsNotAvailable = parkingFragment.isDateBlocked();
                String string = "";

                if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist()) {
                    if (parkingFragment.txtDate.getText().equals(parkingFragment.getResources().getString(R.string.today))) {
                        if (parkingFragment.blacklistDates != null && !parkingFragment.blacklistDates.isEmpty()) {
                            // This second check uses the selected date, but still only while the
                            // label reads today.
                            if (parkingFragment.blacklistDates.contains(LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()))) {
                                isToday = true;
                            }
                        }
                    }

                    // A holiday range takes precedence, then the blacklist, then the working-day
                    // status text. A blocked non-working day outside the ranges keeps the empty
                    // string.
                    if (BookingUtils.isDateInList(date.getMillis(), parkingFragment.timeZone, parkingFragment.selectedRanges)) {
                        string = parkingFragment.getResources().getString(R.string.info_date_blocked_holiday);
                    } else if (isToday) {
                        string = parkingFragment.getResources().getString(R.string.cessionblacklistedmessage);
                    } else if (BookingUtils.isWorkingDay(date.getMillis(), parkingFragment.timeZone)) {
                        string = parkingFragment.getResources().getString(R.string.info_date_blocked_status);
                    }

                    if (areWorkingshiftsNotAvailable || isToday) {
                        parkingFragment.txtNoShiftAvailable.setText(string);
                        parkingFragment.noShiftAvailableCardView.setVisibility(View.VISIBLE);
                        parkingFragment.setForm(false);
                        parkingFragment.setBookButtonEnabled(false);
                        // break leaves the switch, which ends run just as the return below does.
                        break;
                    } else if (parkingFragment.noShiftAvailableCardView.getVisibility() == View.VISIBLE) {
                        // Only a visible card is hidden, so the shift reload happens when leaving
                        // the blocked state, not on every run.
                        parkingFragment.noShiftAvailableCardView.setVisibility(View.GONE);
                        parkingFragment.setBookButtonEnabled(true);
                        parkingFragment.refreshShiftsAsync();
                    }
                } else if (parkingFragment.noShiftAvailableCardView.getVisibility() == View.VISIBLE) {
                    // With the blacklist module off, the result of isDateBlocked is not consulted
                    // and no notice is shown.
                    parkingFragment.noShiftAvailableCardView.setVisibility(View.GONE);
                    parkingFragment.setBookButtonEnabled(true);
                    parkingFragment.refreshShiftsAsync();
                }
                return;
            default:
                // A null FragmentManager means the fragment is not attached, so no dialog is
                // shown.
                if (this.fragment.getFragmentManager() != null) {
                    ErrorDialogConfig config = new ErrorDialogConfig();
                    config.title = this.fragment.getResources().getString(R.string._4030_TITULO);
                    config.message = this.fragment.getResources().getString(R.string._4030_DESCRIPCION);
                    config.positiveLabel = this.fragment.getResources().getString(R.string.button_text_remain);
                    config.cancelable = true;
                    config.negativeLabel = this.fragment.getResources().getString(R.string.exit);
                    // The positive button runs BookingClickAction mode 6 with this runnable. No
                    // negative action is set here.
                    config.positiveAction = new BookingClickAction(6, this);

                    final CustomErrorDialogFragment newInstance = CustomErrorDialogFragment.newInstance(config);
                    newInstance.show(this.fragment.getFragmentManager(), "CustomErrorDialogFragment");
                    return;
                }
                return;
        }
    }
}
