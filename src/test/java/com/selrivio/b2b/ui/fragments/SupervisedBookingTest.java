package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;

import com.selrivio.b2b.ui.activities.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: the team manager opens a supervised booking from the Bookings tab ("Supervisadas"), its day view and map, assigns a
 * colleague to one desk, edits the booking and cancels one of its days.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisedBookingTest {

    @Test
    public void supervisorManagesTeamBooking() throws Exception {
        backend();
        DateTime first = workingDayAfter(new DateTime().withTimeAtStartOfDay());
        DateTime second = workingDayAfter(first);
        api("POST", "/api/v2/supervisedBookings", "{\"title\":\"Equipo\",\"accessControlType\":\"NONE\",\"resourceIds\":[\"ws-1\",\"ws-3\"],"
                + "\"bookingDays\":[" + day(first) + "," + day(second) + "]}");
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Reservas");
        pick(main.findViewById(com.selrivio.b2b.R.id.spinner_filter_range_date), "Próximos 30 días");
        System.out.println("TEXTS " + texts(main));
        tap(main.getWindow().getDecorView(), "Supervisadas");
        MyBookingsFragment f = fragment(main, MyBookingsFragment.class);
        System.out.println("STATE " + f.selectedFilters + " pend=" + f.pendingBookings + " temp=" + f.tempMap + " range=" + new DateTime(f.startMillis) + ".." + new DateTime(f.endMillis) + " hawk=" + com.orhanobut.hawk.Hawk.get("SUPERVISED_BOOKINGS_v2") + " adapter=" + f.recyclerView.getAdapter() + " n=" + (f.recyclerView.getAdapter() == null ? -1 : f.recyclerView.getAdapter().getItemCount()));
        System.out.println("TEXTS " + texts(main));
        tap(f.recyclerView, "Equipo");
        System.out.println("TEXTS " + texts(main));
        tap(main.getWindow().getDecorView(), "Ver mapa");
        System.out.println("TEXTS " + texts(main));
        main.onBackPressed(); // the device back key
        settle();
        InfoSupervisedBookingFragment info = fragment(main, InfoSupervisedBookingFragment.class);
        System.out.println("TEXTS " + texts(main));
        click(row(info.recyclerViewAttendees, "Puesto 1.01").findViewById(com.selrivio.b2b.R.id.img_options));
        System.out.println("DIALOG " + texts(dialog().getWindow().getDecorView()));
        tap(dialog().getWindow().getDecorView(), "Asignar asistente");
        System.out.println("TEXTS " + texts(main));
    }

    /** The laid-out row of the list that shows text. */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " lr=" + v.isLayoutRequested()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** The next Monday-to-Friday day after the given one. */
    private static DateTime workingDayAfter(DateTime day) {
        DateTime next = day.plusDays(1);
        while (next.getDayOfWeek() > 5) {
            next = next.plusDays(1);
        }
        return next;
    }

    private static String day(DateTime day) {
        return "{\"startDate\":" + day.withHourOfDay(9).getMillis() + ",\"endDate\":" + day.withHourOfDay(18).getMillis() + "}";
    }
}
