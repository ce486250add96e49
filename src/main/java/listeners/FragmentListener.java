package listeners;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/*
 * A calendar picker's listener for a date that may not be chosen, as the cession calendar of
 * FragmentClickListener3 registers FragmentCallback (4). Its implementers hold no handler for it:
 * such a date is then ignored, without the picker's default toast.
 */
public interface FragmentListener extends CalendarPickerView.OnInvalidDateSelectedListener {
    @Override
    default void onInvalidDateSelected(Date date) {
    }
}
