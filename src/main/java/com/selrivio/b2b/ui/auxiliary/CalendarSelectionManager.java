/*
 * Keeps the state of a calendar dialog (displayed month, selection mode, selected dates, period
 * ends, available dates and limits) and drives a CalendarView and a month label from it.
 * navigateMonths moves currentMonth within the range from the present month to maxMonth, then
 * refreshCalendar redraws the widget and updateTitle rewrites the label. toggleDate edits the
 * sorted selected list, and the static style helpers colour CalendarDayViewHolder cells from their
 * day state. Holders reach this object through their controller field, so it is the single owner
 * of the selection state that all cells share.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.SortingComparator;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.kizitonwose.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarSelectionManager {
	
	/** Maximum selectable month. */
	@Nullable
    public org.threeten.bp.YearMonth maxMonth;
	
	/** Parent dialog fragment. */
	public final CalendarDialogFragment dialogFragment;
	
	/** Calendar view instance. */
	public CalendarView calendarView;
	
	/** Currently displayed month. */
	public org.threeten.bp.YearMonth currentMonth;
	
	/** Month label to be updated with the title of the current month. */
	public TextView monthLabel;
	
	/** Selected dates. */
	public final ArrayList<org.threeten.bp.LocalDate> selectedDates;
	
	/** Calendar selection mode. */
	public CalendarSelectMode selectionMode;

	/** List of available dates if any. */
	public ArrayList<org.threeten.bp.LocalDate> availableDates;

	/**
	 * Outside single mode, getFirstSelectedDate and getLastSelectedDate return selectedStart and
	 * selectedEnd; all four fields start null.
	 */
	public org.threeten.bp.LocalDate
			selectedStart = null, selectedEnd = null,
			highlightStart = null, highlightEnd = null;

	/**
	 * When true, countSelectableDays skips days with a blocking working status.
	 */
	public boolean excludeUnavailable = true;

	/**
	 * 0 means no limit; otherwise toggleMultipleDate stops adding once the list size equals this
	 * value.
	 */
	public int maxSelectionCount = 0;
	public int extraCount = 0;

	public CalendarSelectionManager(@NonNull CalendarDialogFragment dialogFragment, CalendarView calendarView) {
		this.dialogFragment = dialogFragment;
		this.calendarView = calendarView;
		this.currentMonth = org.threeten.bp.YearMonth.now();
		this.selectedDates = new ArrayList<>();
		this.availableDates = new ArrayList<>();
	}

	public static org.threeten.bp.DayOfWeek getFirstDayOfWeek() {
        // Maps the default locale's first weekday onto org.threeten.bp.DayOfWeek; Calendar.MONDAY and any
        // unmatched value fall to MONDAY, while a Sunday-first locale such as US English gives
        // SUNDAY.
        return switch (Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek()) {
            case Calendar.SATURDAY -> org.threeten.bp.DayOfWeek.SATURDAY;
            case Calendar.FRIDAY -> org.threeten.bp.DayOfWeek.FRIDAY;
            case Calendar.THURSDAY -> org.threeten.bp.DayOfWeek.THURSDAY;
            case Calendar.WEDNESDAY -> org.threeten.bp.DayOfWeek.WEDNESDAY;
            case Calendar.TUESDAY -> org.threeten.bp.DayOfWeek.TUESDAY;
            case Calendar.SUNDAY -> org.threeten.bp.DayOfWeek.SUNDAY;
            default -> org.threeten.bp.DayOfWeek.MONDAY;
        };
	}

	/**
	 * Navigates by the given number of months from the current month.
	 *
	 * @param months number of months to offset from the current month
	 */
	public final void navigateMonths(int months) {
		// Both limits are checked against the target month before anything moves. With maxMonth
		// set to March, moving +2 from February is refused, and so is any target earlier than the
		// present month; a refused move leaves the month and the widget untouched.
		if (maxMonth != null && currentMonth.plusMonths(months).compareTo(maxMonth) > 0) {
			return;
		}
		if (currentMonth.plusMonths(months).compareTo(org.threeten.bp.YearMonth.now()) < 0) {
			return;
		}
		currentMonth = currentMonth.plusMonths(months);
		refreshCalendar();
	}

	public final org.threeten.bp.LocalDate getLastSelectedDate() {
		if (selectionMode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
			// In single mode the ends of the list are read; a null or empty list yields null.
			return selectedDates != null && !selectedDates.isEmpty() ? selectedDates.get(selectedDates.size() - 1) : null;
		}
		return selectedEnd;
	}

	public final org.threeten.bp.LocalDate getFirstSelectedDate() {
		if (selectionMode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
			return selectedDates != null && !selectedDates.isEmpty() ? selectedDates.get(0) : null;
		}
		return selectedStart;
	}

	/** Toggles the selected state of the date on the calendar widget. */
	public final void toggleDate(org.threeten.bp.LocalDate date) {
		final ArrayList<org.threeten.bp.LocalDate> dates = new ArrayList<>();
		if (selectionMode == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE) {
			dates.add(getFirstSelectedDate());
			dates.add(getLastSelectedDate());
		}

		final ArrayList<org.threeten.bp.LocalDate> selectedDates = this.selectedDates;
		// Toggles by membership: a present date is removed, and an absent one is added and the
		// list re-sorted with SortingComparator(1), so the single-mode getters read from a
		// consistently ordered list.
		if (selectedDates.contains(date)) {
			selectedDates.remove(date);
		} else {
			selectedDates.add(date);
			selectedDates.sort(new SortingComparator(1));
		}

		calendarView.notifyDateChanged(date);
		calendarView.announceForAccessibility(this.dialogFragment.getResources().getString(R.string.selected));
	}

	/** Refreshes the calendar view for the existing month and invalidates the view. */
	public final void refreshCalendar() {
		final org.threeten.bp.YearMonth month = this.currentMonth;
		calendarView.setup(month, month, CalendarSelectionManager.getFirstDayOfWeek());
		calendarView.scrollToMonth(this.currentMonth);
		// The title is rewritten on every refresh, so navigateMonths needs no separate title
		// update.
		this.updateTitle();

		this.calendarView.notifyMonthChanged(this.currentMonth);
	}

	/** Updates the calendar title. */
	public final void updateTitle() {
		if (monthLabel != null) {
			String dayOfWeek = org.threeten.bp.Month.of(currentMonth.getMonthValue()).getDisplayName(org.threeten.bp.format.TextStyle.FULL_STANDALONE, Locale.getDefault());
			// Upper-cases the first character with the default locale's rules and keeps the rest,
			// then appends a space and the year: a name "abc" becomes "Abc" followed by the year.
			dayOfWeek = dayOfWeek.substring(0, 1).toUpperCase() + dayOfWeek.substring(1);
			final StringBuilder stringBuilder = new StringBuilder(dayOfWeek).append(" ");
			stringBuilder.append(currentMonth.getYear());
			monthLabel.setText(stringBuilder.toString());
		}
	}

	/** Applies the day style from the day status and calendar day view holder container */
	public static void applyDayStyle(@NonNull CalendarSelectionManager controller, @NonNull CalendarDayViewHolder holder) {
		final Fragment fragment = controller.dialogFragment;
		// Days that isDayEnabled accepts get the gris_03 text colour through applyUnselectedStyle;
		// all others get gris_01. Both use a transparent background tint.
		if (CalendarDayViewHolder.isDayEnabled(holder)) {
			controller.applyUnselectedStyle(holder);
		} else {
			applyStyle(holder,
					fragment.getResources().getColor(R.color.gris_01),
					fragment.getResources().getColor(R.color.transparent)
			);
		}
	}

	public final void applyUnselectedStyle(CalendarDayViewHolder  calendarDayViewHolder) {
		final Fragment fragment = dialogFragment;
		applyStyle(calendarDayViewHolder,
				fragment.getResources().getColor(R.color.gris_03),
				fragment.getResources().getColor(R.color.transparent)
		);
	}

    public static void applyStyle(@NonNull CalendarDayViewHolder calendarDayViewHolder,
                                   int textColor, int backgroundColor) {
		final TextView dayText = calendarDayViewHolder.dayText;
		dayText.setTextColor(textColor);
		final View todayBackground = calendarDayViewHolder.background;
		// SRC tint mode shows the tint colour in place of the drawable's own pixels instead of
		// blending with them, so a transparent tint clears the background fully; the view must
		// have a background drawable.
		todayBackground.getBackground().setTintMode(PorterDuff.Mode.SRC);
		todayBackground.getBackground().setTint(backgroundColor);
	}

    public static void applyDisabledStyle(@NonNull CalendarSelectionManager controller, @NonNull CalendarDayViewHolder  calendarDayViewHolder) {
		// Colours are reset first, then the three dots are hidden and the cell disabled;
		// NO_HIDE_DESCENDANTS also hides the cell's children from accessibility services.
		controller.applyUnselectedStyle(calendarDayViewHolder);
		calendarDayViewHolder.dot.setVisibility(View.GONE);
		calendarDayViewHolder.dot2.setVisibility(View.GONE);
		calendarDayViewHolder.dot3.setVisibility(View.GONE);
		final View dayLayout = calendarDayViewHolder.dayLayout;
		dayLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
		dayLayout.setEnabled(false);
	}
}
