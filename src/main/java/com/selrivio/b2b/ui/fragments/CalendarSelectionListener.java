/*
 * Applies the result of a date picker to a BookingFragment in one of three ways, chosen by the
 * picker's CalendarSelectMode. Single mode sets one date. Multiple mode rebuilds the list of
 * repeat dates and its label. Period mode stores a start and an end and shows the range. Nothing
 * is applied when the returned dates match the earlier selection. Otherwise the loading view and
 * the date label are refreshed, followed by the availability label.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;
import app.util.BookingUtils;
import logging.ErrorLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public final class CalendarSelectionListener implements ResultCallback {
    public final BookingFragment fragment;
    /**
     * The earlier selection that the picker result is compared against to detect a change.
     */
    public final ArrayList selectedDates;
    public final CalendarSelectMode mode;
    public final View view;

    public CalendarSelectionListener(BookingFragment fragment, ArrayList selectedDates, CalendarSelectMode mode, View view) {
        this.fragment = fragment;
        this.selectedDates = selectedDates;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onResult(ArrayList dates) {
        // The same dates in any order count as no change, and nothing at all happens. Example: [1
        // May, 3 May] against [3 May, 1 May] passes both the size check and the two containsAll
        // checks, so it is ignored. A null result counts as a change but only refreshes the
        // availability label.
        if (dates == null || selectedDates.size() != dates.size() || !selectedDates.containsAll(dates) || !dates.containsAll(selectedDates)) {
            BookingFragment fragment = this.fragment;
            if (dates != null) {
                CalendarSelectMode mode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
                CalendarSelectMode mode2 = this.mode;
                // Only the first date is used. An empty list in single mode skips the date update
                // but still reaches the loading and label steps below.
                if (mode2 == mode && dates.size() > 0) {
                    org.threeten.bp.LocalDate dateSelected = (org.threeten.bp.LocalDate)dates.get(0);
                    DateTime dateTime = new DateTime(fragment.timeZone).withDate(dateSelected.getYear(), dateSelected.getMonthValue(), dateSelected.getDayOfMonth());
                    int year = dateTime.getYear();
                    int month = dateTime.getMonthOfYear();
                    int day = dateTime.getDayOfMonth();
                    fragment.setDateFields(view, year, month, day);
                    fragment.adjustTimeZone(fragment.startDateMillis);
                } else if (mode2 == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE) {
                    if (fragment.repeatDates == null) {
                        fragment.repeatDates = new ArrayList();
                    }
                    // The list is cleared and refilled, not merged, so dates the user deselected
                    // drop out.
                    fragment.repeatDates.clear();
                    for (Object calendarDate2 : dates) {
                        org.threeten.bp.LocalDate calendarDate = (org.threeten.bp.LocalDate)calendarDate2;
                        fragment.repeatDates.add(
                                new DateTime().withZone(fragment.timeZone).withDate(calendarDate.getYear(), calendarDate.getMonthValue(), calendarDate.getDayOfMonth()).toDate());
                    }
                    String dates2 = "";
                    if (fragment.repeatDates != null && !fragment.repeatDates.isEmpty()) {
                        for (Object repeatDate2 : fragment.repeatDates) {
                            Date date = (Date)repeatDate2;
                            DateTime dateTime = new DateTime(fragment.timeZone).withMillis(date.getTime());
                            // Each formatted date is followed by ", ", and the joined text goes
                            // through NetworkUtils.trimEnd(2, 0, ...) before it is shown.
                            dates2 = ErrorLogger.newBuilder(dates2).append(BookingUtils.formatDateForLocale(dateTime)).append(", ").toString();
                        }
                        dates2 = ErrorLogger.trimEnd(2, 0, dates2);
                        fragment.repeatView.setText(dates2);
                    } else {
                        fragment.repeatView.setText("");
                    }
                } else if (mode2 == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE && dates.size() > 0) {
                    // Period mode reads index 1, so the result must hold at least two entries, or
                    // get(1) throws. The second entry may be null.
                    org.threeten.bp.LocalDate startDate = (org.threeten.bp.LocalDate)dates.get(0);
                    org.threeten.bp.LocalDate endDate = (org.threeten.bp.LocalDate) dates.get(1);
                    DateTime startDateTimezone = new DateTime(fragment.startDateMillis).withZone(fragment.timeZone).withDate(startDate.getYear(), startDate.getMonthValue(), startDate.getDayOfMonth());
                    // The start is written to both startDateMillis and periodStartMillis, so code
                    // that reads either field sees the same value.
                    fragment.startDateMillis = fragment.rangeStartMillis = startDateTimezone.withZone(DateTimeZone.UTC).getMillis();
                    String buildDate = BookingUtils.formatDefaultDate(startDateTimezone);
                    // A null end date falls back to the start date, which gives a one-day period.
                    DateTime endDateTimezone = endDate != null ? new DateTime(fragment.rangeEndMillis).withZone(fragment.timeZone).withDate(endDate.getYear(), endDate.getMonthValue(), endDate.getDayOfMonth()) : startDateTimezone;
                    // An end before the start is not stored: endDateMillis and periodEndMillis
                    // keep their old values, and the label shows only the start date.
                    if (fragment.rangeStartMillis <= endDateTimezone.withZone(DateTimeZone.UTC).getMillis()) {
                        fragment.endDateMillis = fragment.rangeEndMillis = endDateTimezone.withZone(DateTimeZone.UTC).getMillis();
                        buildDate = ErrorLogger.newBuilder(buildDate, " - ")
                                .append(BookingUtils.formatDefaultDate(endDateTimezone))
                                .toString();
                    }
                    fragment.txtRangeDates.setText(buildDate);
                }
                fragment.showLoadingOnUiThread();
                DateTime dateTime = new DateTime(fragment.startDateMillis, fragment.timeZone);
                if (mode2 == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
                    // restoreDateTimePreferences is called only for a single WORKSTATION date that
                    // falls today, so the argument it receives is always true.
                    if (fragment.locationType.getCategory().equals("WORKSTATION")) {
                        DecimalFormat decimalFormat = BookingUtils.twoDigitFormat;
                        if (new LocalDate().equals(dateTime.toLocalDate())) {
                            fragment.restoreDateTimePreferences((new LocalDate().equals(dateTime.toLocalDate())));
                        }
                    }
                }
                fragment.setDateLabel(new DateTime(fragment.startDateMillis, fragment.timeZone));
            }
            // Runs for every changed result, including a null one.
            fragment.updateCheckAvailabilityLabel();
        }
    }
}
