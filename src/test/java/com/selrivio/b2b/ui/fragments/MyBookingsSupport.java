package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

/** Test support for the booking detail jobs: a booking held on the stand-in, opened from the Bookings tab as a user would. */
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
        main.tabFragments[1].getView().findViewById(R.id.eventView).performClick();
        settle();
        return find(main.getSupportFragmentManager(), InfoBookingFragment.class);
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x) && (x.isVisible() || x instanceof androidx.fragment.app.DialogFragment)) {
                return type.cast(x);
            }
            T inner = find(x.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
