/*
 * Orders the availability results of one resource, chosen by kind: kind 0 sorts them by the start
 * of their booking day, earliest first, so the days show in calendar order.
 */
package comparators;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;

import java.util.Comparator;

public final class ResultComparator implements Comparator {
    public final int kind;

    public ResultComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                return ((Result) obj).getBookingDay().getStartDate().compareTo(((Result) obj2).getBookingDay().getStartDate());
        }
    }
}
