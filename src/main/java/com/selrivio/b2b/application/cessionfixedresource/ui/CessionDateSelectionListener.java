/*
 * Takes the dates chosen in the calendar dialog and writes them into a CessionFixedFragment,
 * acting according to the mode it was built with. In single mode it empties selectedDates, sets
 * selectedDate to midnight of the chosen day in the fragment zone, and refreshes the date, repeat,
 * zone and time texts. In multiple mode it replaces selectedDates and fills the repeat text. A
 * null or empty result changes nothing.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;

import java.util.ArrayList;
import java.util.Date;

import org.threeten.bp.LocalDate;
import logging.ErrorLogger;
import app.util.BookingUtils;

import org.joda.time.DateTime;

public final class CessionDateSelectionListener implements ResultCallback {
    public final CessionFixedFragment fragment;
    public final CalendarSelectMode mode;

    public CessionDateSelectionListener(CessionFixedFragment fragment, CalendarSelectMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResult(ArrayList dates) {

        if (dates != null && dates.size() > 0) {
            if (this.mode.equals(CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE)) {
                fragment.selectedDates.clear();
                LocalDate cameraDate = (LocalDate) dates.get(0);
                // Only the first entry is used; the zone label below is computed for this date's
                // millis and not for the current moment.
                fragment.selectedDate = new DateTime(cameraDate.getYear(), cameraDate.getMonthValue(), cameraDate.getDayOfMonth(), 0, 0, fragment.timeZone);

                DateTime selectedDate = new DateTime(cameraDate.getYear(), cameraDate.getMonthValue(), cameraDate.getDayOfMonth(), 0, 0, fragment.timeZone);
                fragment.fechaInicio.setText(BookingUtils.formatDefaultDate(fragment.selectedDate));
                fragment.repeatView.setText("");
                fragment.timezoneViewZona.setText(fragment.getContext().getResources().getString(R.string.texto_zona_horaria_edificio,
                        BookingUtils.getZoneLabel(fragment.selectedDate.getMillis(), fragment.timeZone.getID())));
                fragment.timezoneViewZona.invalidate();
                // Resets the time fields to the resource's stored start and end.
                CessionFixedFragment.updateTimeViews(fragment);
            } else {
                String selectedDates = "";
                ArrayList sdates = new ArrayList<Date>();

                for (Object dato : dates) {
                    LocalDate cameraDate = (LocalDate) dato;
                    // Days are rebuilt through R, withDate and h in the fragment zone; the old
                    // list object is replaced, not cleared.
                    sdates.add(new DateTime().withZone(fragment.timeZone).withDate(cameraDate.getYear(), cameraDate.getMonthValue(), cameraDate.getDayOfMonth()).toDate());
                }

                fragment.selectedDates = sdates;

                // Dates are listed only when more than one is chosen. Each date is followed by ",
                // ", so with three dates the text reaches trimEnd(2, 0, ...) as "d1, d2, d3, ". A
                // single date blanks the text but still stays in selectedDates.
                if (fragment.selectedDates.size() > 1) {
                    for (Object date : fragment.selectedDates) {

                        Date dateTemp = (Date) date;
                        DateTime dateT = new DateTime(fragment.timeZone).withMillis(dateTemp.getTime());
                        selectedDates = ErrorLogger.newBuilder(selectedDates)
                                .append(BookingUtils.formatDefaultDate(dateT)).append(", ").toString();
                    }
                    selectedDates = ErrorLogger.trimEnd(2, 0, selectedDates);
                    fragment.repeatView.setText(selectedDates);
                } else {
                    fragment.repeatView.setText("");
                }
            }
        }
    }
}
