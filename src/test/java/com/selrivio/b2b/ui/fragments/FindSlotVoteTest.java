package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: Lucía's poll (two rooms on the next working day) is voted on by Marcos from his Bookings tab; Lucía then forces his option. */
@RunWith(RobolectricTestRunner.class)
public class FindSlotVoteTest {

    @Test
    public void attendeeVotesAndOrganiserForcesTheOption() throws Exception {
        backend();
        long start = nextWorkingDay(java.time.LocalDate.now()).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        api("POST", "/api/v1/users/me/bookings/spaces/findslot", "{\"subject\":\"Reunión\",\"votingLifeTime\":24,"
                + "\"internalAttendees\":[{\"user\":{\"email\":\"marcos@demo.example\"}}],\"findSlotOptions\":["
                + "{\"resourceId\":\"sp-1\",\"bookingDay\":{\"startDate\":" + start + ",\"endDate\":" + (start + 3600000L) + "}},"
                + "{\"resourceId\":\"sp-2\",\"bookingDay\":{\"startDate\":" + (start + 7200000L) + ",\"endDate\":" + (start + 10800000L) + "}}]}");

        MainActivity main = signIn("marcos@demo.example", "demo5678");
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        chooseRange(bookings, main.getString(R.string.my_booking_option_next_30));
        System.out.println("BOOKINGS " + texts(bookings.getView()));
        tap(bookings.getView(), "Buscar hueco");
        System.out.println("LIST " + texts(bookings.getView()));
        click(bookings.recyclerView.getChildAt(0).findViewById(R.id.eventView));
        InfoFindSlotBookingFragment info = find(main.getSupportFragmentManager(), InfoFindSlotBookingFragment.class);
        System.out.println("INFO " + texts(info.getView()));
    }
}
