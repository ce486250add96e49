/*
 * Holds the views of one calendar day cell and offers static helpers that act on the shared
 * CalendarSelectionManager held in controller: toggling a date in its selected list, testing a day
 * against today, and counting the days in a span. The constructor looks up the cell's child views
 * and routes clicks to a MultiActionClickListener built with action 1 and this holder. All
 * selection state lives in the controller, so every holder edits the same list. The day field is
 * assigned after construction and must be set before isDayEnabled reads it.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.recognition.graphics.MultiActionClickListener;
import com.selrivio.b2b.ui.adapters.SortingComparator;
import com.kizitonwose.calendarview.CalendarView;

import java.util.ArrayList;

import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.model.CalendarDay;
import app.util.BookingUtils;

public final class CalendarDayViewHolder extends ViewContainer {
    public final FrameLayout dayLayout;
    public final TextView dayText;
    public final View dot;
    public final View dot2;
    public final View dot3;
    public final LinearLayout background;
    /**
     * Shared selection manager; its selected list, mode, limits and available dates drive the
     * static helpers below.
     */
    public final CalendarSelectionManager controller;
    
    /**
     * Day shown by this cell; stays null until assigned after construction.
     */
    public CalendarDay day;

    public CalendarDayViewHolder(@NonNull CalendarSelectionManager controller, @NonNull View view) {
        super(view);
        this.controller = controller;
        this.dayLayout = view.findViewById(R.id.calendarDayLayout);
        this.dayText = view.findViewById(R.id.calendarDayText);
        this.dot = view.findViewById(R.id.calendar_dot);
        this.dot2 = view.findViewById(R.id.calendar_dot_2);
        this.dot3 = view.findViewById(R.id.calendar_dot_3);
        this.background = view.findViewById(R.id.calendarday_background);

        view.setOnClickListener(new MultiActionClickListener(1, this));
    }

    /** Adds or removes the date in multiple selection mode, unless the selection is already full. */
    public static void toggleMultipleDate(@NonNull CalendarDayViewHolder holder, @NonNull org.threeten.bp.LocalDate date) {
        final CalendarSelectionManager controller = holder.controller;
        final CalendarSelectMode selectionMode = controller.selectionMode;
        final Fragment fragment = controller.dialogFragment;
        final CalendarView calendarView = controller.calendarView;
        final ArrayList<org.threeten.bp.LocalDate> selectedDates = controller.selectedDates;

        // True only in multiple mode when the list already holds exactly maxSelectionCount dates;
        // a maxSelectionCount of 0 keeps it false, so no limit applies. Example: with a limit of 3
        // and 3 dates selected, adding a fourth returns early.
        final boolean canSelectMoreItems = (selectionMode == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE
                && selectedDates != null
                && controller.maxSelectionCount != 0
                && selectedDates.size() == controller.maxSelectionCount);

        // Removal is tested before the limit, so a full selection can still shrink.
        if (selectedDates.contains(date) && controller.selectionMode == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE) {
            selectedDates.remove(date);
        } else if (!canSelectMoreItems) {
            selectedDates.add(date);
            // The list is re-sorted with SortingComparator(1) after every add, so the manager's
            // first and last getters read from a consistently ordered list.
            selectedDates.sort(new SortingComparator(1));
        } else {
            return;
        }

        // The widget and accessibility announcement are reached only when the list changed; the
        // full-selection branch has already returned.
        calendarView.notifyDateChanged(date);
        calendarView.announceForAccessibility(fragment.getResources().getString(R.string.selected));
    }

    /** Returns whether today is after the holder's day. */
    public static boolean isDayEnabled(@NonNull CalendarDayViewHolder holder) {
        // Reads holder.day.date, so day must be assigned first; applyDayStyle uses a true result
        // to pick the unselected style.
        return org.threeten.bp.LocalDate.now().isAfter(holder.day.date);
    }

    /** Counts the days strictly between both dates that are not in the available dates, plus the two end days. */
    public static int countSelectableDays(@NonNull CalendarDayViewHolder holder, org.threeten.bp.LocalDate startDate, org.threeten.bp.LocalDate endDate) {
        final CalendarSelectionManager controller = holder.controller;
        // A missing end yields 0 rather than the two end days.
        if (startDate == null || endDate == null) {
            return 0;
        }

        ArrayList<org.threeten.bp.LocalDate> spanDates = new ArrayList<>();
        org.threeten.bp.LocalDate currentDate = startDate.plusDays(1);

        // Gathers only the interior days: from the 1st to the 5th it collects the 2nd, 3rd and
        // 4th. If end is not after start plus one day, the list stays empty and the result is 2.
        while (currentDate.isBefore(endDate)) {
            spanDates.add(currentDate);
            currentDate = currentDate.plusDays(1);
        }

        // Starts at 2 so both end days count unconditionally.
        int dayCount = 2;
        for (org.threeten.bp.LocalDate spanDate : spanDates) {
            boolean shouldInclude = true;
            // With excludeUnavailable set, days with a blocking working status are skipped;
            // otherwise every interior day is a candidate.
            if (controller.excludeUnavailable) {
                shouldInclude = !BookingUtils.isDisabledDay(spanDate);
            }
            // A null availableDates adds nothing, so the result stays 2. A new manager starts with
            // an empty list, where every candidate counts: from the 1st to the 5th with no
            // blocking days, 2 + 3 = 5.
            if (shouldInclude && controller.availableDates != null && !controller.availableDates.contains(spanDate)) {
                dayCount++;
            }
        }
        return dayCount;
    }
}
