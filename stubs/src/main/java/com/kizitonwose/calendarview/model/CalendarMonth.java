// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: a shown month and its weeks of days.
package com.kizitonwose.calendarview.model;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.List;

public final class CalendarMonth {
    public final YearMonth yearMonth;
    /** Whole weeks from the first day of the week on or before the 1st to the last week holding the month's end. */
    public final List<List<CalendarDay>> weekDays;

    public CalendarMonth(YearMonth yearMonth, DayOfWeek firstDayOfWeek) {
        this.yearMonth = yearMonth;
        this.weekDays = new ArrayList<>();
        LocalDate first = yearMonth.atDay(1);
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate day = first.minusDays(offset);
        LocalDate last = yearMonth.atEndOfMonth();
        while (!day.isAfter(last)) {
            List<CalendarDay> week = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                week.add(new CalendarDay(day, ownerOf(day)));
                day = day.plusDays(1);
            }
            weekDays.add(week);
        }
    }

    private DayOwner ownerOf(LocalDate date) {
        YearMonth month = YearMonth.from(date);
        if (month.isBefore(yearMonth)) {
            return DayOwner.PREVIOUS_MONTH;
        }
        return month.isAfter(yearMonth) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
    }

    public boolean contains(LocalDate date) {
        for (List<CalendarDay> week : weekDays) {
            if (!date.isBefore(week.get(0).date) && !date.isAfter(week.get(6).date)) {
                return true;
            }
        }
        return false;
    }
}
