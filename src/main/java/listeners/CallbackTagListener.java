package listeners;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/*
 * A calendar picker's cell click interceptor, as the cession calendar of FragmentClickListener3
 * registers ResourceInfoCallback (4). Its implementers hold no handler for it, so no click is
 * intercepted: false lets the picker select or unselect the date as usual.
 */
public interface CallbackTagListener extends CalendarPickerView.CellClickInterceptor {
    @Override
    default boolean onCellClicked(Date date) {
        return false;
    }
}
