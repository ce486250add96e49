package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import calendar.CalendarDate;
import app.util.BookingUtils;

import org.joda.time.DateTime;

public final class ParkingBookingRunnable implements Runnable {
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

                boolean isToday = false;
                if (GlobalApplication.getCurrentUser().getOrganization().getModules().getEnableParkingBlacklist()) {
                    if (parkingFragment.txtDate.getText().equals(parkingFragment.getResources().getString(R.string.today))) {
                        if (parkingFragment.blacklistedDates != null && !parkingFragment.blacklistedDates.isEmpty()) {
                            DateTime dateTime = new DateTime().I(parkingFragment.zoneProvider.getZone());
                            isToday = parkingFragment.blacklistedDates.contains(CalendarDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()));
                        }
                    }
                }

                boolean areWorkingshiftsNotAvailable = false;

                parkingFragment.setBookingEnabled(true);
                DateTime date = new DateTime(parkingFragment.selectedDate).I(parkingFragment.zoneProvider.getZone());

                areWorkingshiftsNotAvailable = parkingFragment.isDateBlocked();
                String string = "";

                if (GlobalApplication.getCurrentUser().getOrganization().getModules().getEnableParkingBlacklist()) {
                    if (parkingFragment.txtDate.getText().equals(parkingFragment.getResources().getString(R.string.today))) {
                        if (parkingFragment.blacklistedDates != null && !parkingFragment.blacklistedDates.isEmpty()) {
                            if (parkingFragment.blacklistedDates.contains(CalendarDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()))) {
                                isToday = true;
                            }
                        }
                    }

                    if (BookingUtils.isDateInList(date.getMillis(), parkingFragment.selectedDate, parkingFragment.holidays)) {
                        string = parkingFragment.getResources().getString(R.string.info_date_blocked_holiday);
                    } else if (isToday) {
                        string = parkingFragment.getResources().getString(R.string.cessionblacklistedmessage);
                    } else if (BookingUtils.isWorkingDay(date.getMillis(), parkingFragment.selectedDate)) {
                        string = parkingFragment.getResources().getString(R.string.info_date_blocked_status);
                    }

                    if (areWorkingshiftsNotAvailable || isToday) {
                        parkingFragment.txtNoShiftAvailable.setText(string);
                        parkingFragment.noShiftAvailableCardView.setVisibility(View.VISIBLE);
                        parkingFragment.showShifts(false);
                        parkingFragment.setBookingEnabled(false);
                        break;
                    } else if (parkingFragment.blockedShown) {
                        parkingFragment.noShiftAvailableCardView.setVisibility(View.GONE);
                        parkingFragment.setBookingEnabled(true);
                        parkingFragment.reloadShifts();
                    }
                } else if (parkingFragment.blockedShown) {
                    parkingFragment.noShiftAvailableCardView.setVisibility(View.GONE);
                    parkingFragment.setBookingEnabled(true);
                    parkingFragment.reloadShifts();
                }
                return;
            default:
                if (this.fragment.getFragmentManager() != null) {
                    ErrorDialogConfig config = new ErrorDialogConfig();
                    config.title = this.fragment.getResources().getString(R.string._4030_TITULO);
                    config.message = this.fragment.getResources().getString(R.string._4030_DESCRIPCION);
                    config.acceptText = this.fragment.getResources().getString(R.string.button_text_remain);
                    config.hasCancelButton = true;
                    config.cancelText = this.fragment.getResources().getString(R.string.exit);
                    config.listener = new DialogButtonListener(6, this);

                    final CustomErrorDialogFragment newInstance = CustomErrorDialogFragment.newInstance(config);
                    newInstance.show(this.fragment.getFragmentManager(), "CustomErrorDialogFragment");
                    return;
                }
                return;
        }
    }
}
