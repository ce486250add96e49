package calendar;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/*
 * Listener of a calendar picker's dates (kind 1: the cession calendar of FragmentClickListener3).
 * The picker keeps the selection itself and the dialog's accept button reads it, so a selected,
 * unselected or not selectable date needs nothing more here.
 */
public final class DateSelectListener implements CalendarPickerView.OnDateSelectedListener, CalendarPickerView.OnInvalidDateSelectedListener {
    public final int kind;

    public DateSelectListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDateSelected(Date date) {
    }

    @Override
    public void onDateUnselected(Date date) {
    }

    @Override
    public void onInvalidDateSelected(Date date) {
    }
}
