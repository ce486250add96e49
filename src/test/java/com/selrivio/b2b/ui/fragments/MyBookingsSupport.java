package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Test support for the booking detail tests: a booking held on the stand-in, opened from the Bookings tab as a user would. */
final class MyBookingsSupport {
    private MyBookingsSupport() {
    }

    /** Books a workstation for the demo user on the stand-in; returns the booking's id. */
    static String bookWorkstation(String resourceId, long start, long end) throws Exception {
        String answer = api("POST", "/api/v1/users/me/bookings/workstations/standard",
                "[{\"resource\":{\"id\":\"" + resourceId + "\"},\"startDate\":" + start + ",\"endDate\":" + end + "}]");
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The booking as the stand-in now holds it. */
    static JsonObject stored(String bookingId) throws Exception {
        return JsonParser.parseString(api("GET", "/api/v2/user/bookings/" + bookingId, null)).getAsJsonObject().getAsJsonObject("booking");
    }

    /** Signs in, opens the Bookings tab and taps its first booking; returns the detail screen. */
    static InfoBookingFragment openFirstBooking(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), "Reservas");
        // the tab lists this week (up to Sunday) by default, so on a Sunday the next day's booking is not shown:
        // the range is widened to the next 30 days as a user would, the same whatever the day
        chooseRange(find(main.getSupportFragmentManager(), MyBookingsFragment.class), main.getString(R.string.my_booking_option_next_30));
        click(main.tabFragments[1].getView().findViewById(R.id.eventView));
        return find(main.getSupportFragmentManager(), InfoBookingFragment.class);
    }

    /** Opens the Bookings tab's range list and touches the row that shows text. */
    static void chooseRange(MyBookingsFragment bookings, String text) throws Exception {
        click(bookings.spinnerRangeDates);
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView rows = list(windows.get(windows.size() - 1)); // the drop-down's window, opened last
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.isShown() && text.equals(((TextView) row).getText().toString())) {
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
                settle();
                return;
            }
        }
        throw new AssertionError("no range \"" + text + "\" among " + texts(rows));
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment) && (fragment.isVisible() || fragment instanceof androidx.fragment.app.DialogFragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
