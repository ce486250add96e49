/*
 * Handles a dialog button click for two fragments, with the mode choosing which. Mode 0 closes the
 * dialog, copies the calendar picker's selected dates into CessionSlotFragment and writes them
 * into repeatView as a comma-separated list. Any other mode calls
 * SettingsFragment.handleDialogClick. The fragment passed in must match the mode, because each
 * branch casts it.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import base.BaseFragment;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import app.util.BookingUtils;
import logging.ErrorLogger;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = mode;
        BaseFragment baseFragment = fragment;
        switch (currentMode) {
            case 0:
                dialogInterface.dismiss();
                CessionSlotFragment cessionSlotFragment = (CessionSlotFragment) baseFragment;
                cessionSlotFragment.selectedDates = cessionSlotFragment.calendarPicker.getSelectedDates();
                // A one-element array is used as a mutable holder for the label text.
                final String[] labelHtml = {""};
                List<Date> list = cessionSlotFragment.selectedDates;
                // Zero or one selected date clears repeatView, so a single day shows no repeat
                // text.
                if (list == null || list.size() <= 1) {
                    cessionSlotFragment.repeatView.setText("");
                    return;
                }

                for (final Date date : list) {
                    // Each date is placed in the fragment's timeZone before it is formatted.
                    final DateTime d = new DateTime(cessionSlotFragment.timeZone).withMillis(date.getTime());
                    labelHtml[0] += BookingUtils.formatDefaultDate(d) + ", ";
                }

                // trimEnd receives 2, which matches the length of the ", " appended after the last
                // date.
                labelHtml[0] = ErrorLogger.trimEnd(2, 0, labelHtml[0]);
                cessionSlotFragment.repeatView.setText(labelHtml[0]);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) baseFragment;
                settingsFragment.takePhoto();
                return;
        }
    }

    public final BaseFragment fragment;
    public final int mode;
}
