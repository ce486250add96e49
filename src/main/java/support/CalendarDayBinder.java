/*
 * Day cells of a working status calendar (kind 4, WorkingStatusCalendar.setupCalendar): each cell
 * gets a DayViewHolder of that calendar. Binding stores the day and its working statuses in the
 * holder (DismissDialogListener lists them when the day is tapped), shows the day number, hides the
 * days of the neighbouring months, styles past and coming days, highlights the selected days or
 * period, and shows one coloured dot per status, three at most.
 */
package support;

import android.graphics.Color;
import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.selrivio.b2b.ui.auxiliary.DayViewHolder;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusEntry2;

import org.threeten.bp.LocalDate;

public final class CalendarDayBinder implements DayBinder<DayViewHolder> {
    public final int kind;
    public final Object target;

    public CalendarDayBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public DayViewHolder create(View view) {
        return new DayViewHolder((WorkingStatusCalendar) target, view);
    }

    @Override
    public void bind(DayViewHolder holder, CalendarDay day) {
        WorkingStatusCalendar calendar = (WorkingStatusCalendar) target;
        holder.dayData = day;
        holder.dayText.setText(String.valueOf(day.date.getDayOfMonth()));
        if (day.owner != DayOwner.THIS_MONTH) {
            holder.dayLayout.setVisibility(View.INVISIBLE);
            return;
        }
        holder.dayLayout.setVisibility(View.VISIBLE);
        WorkingStatusCalendar.applyDayStyle(calendar, holder);
        LocalDate date = day.date;
        boolean selected = calendar.selectedDays != null && calendar.selectedDays.contains(date)
                || calendar.periodStart != null && calendar.periodEnd != null
                && !date.isBefore(calendar.periodStart) && !date.isAfter(calendar.periodEnd);
        if (selected) {
            WorkingStatusCalendar.tintDay(holder, android.support.v4.media.session.d_2.p());
            holder.dayText.setTextColor(Color.WHITE);
        }
        holder.events = calendar.getStatusesForDay(date);
        View[] dots = {holder.dotFirst, holder.dotSecond, holder.dotThird};
        for (int i = 0; i < dots.length; i++) {
            if (i < holder.events.size()) {
                WorkingStatusCalendar.tintView(Color.parseColor("#" + ((WorkingStatusEntry2) holder.events.get(i)).details), dots[i]);
            } else {
                dots[i].setVisibility(View.GONE);
            }
        }
    }
}
