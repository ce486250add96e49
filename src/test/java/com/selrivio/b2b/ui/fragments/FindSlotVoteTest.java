package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import android.text.format.DateUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lucía's poll (Sala Norte or Sala Sur on the next working day) is voted on by Marcos from his Bookings tab; Lucía then forces his option. */
@RunWith(RobolectricTestRunner.class)
public class FindSlotVoteTest {

    @Test
    public void attendeeVotesAndOrganiserForcesTheOption() throws Exception {
        backend();
        JsonArray options = createPoll();
        String north = options.get(0).getAsJsonObject().get("id").getAsString(), south = options.get(1).getAsJsonObject().get("id").getAsString();
        String poll = "/api/v1/users/me/bookings/spaces/findslot/" + stored(north).get("findSlotId").getAsString();

        // Marcos ticks option 1 (Sala Norte) and sends his vote
        MainActivity marcos = signIn("marcos@demo.example", "demo5678");
        InfoFindSlotBookingFragment info = openPoll(marcos);
        assertTrue(texts(info.getView()).toString(), texts(info.getView()).contains("Sala de reuniones"));
        click(info.recyclerView.getChildAt(0).findViewById(R.id.findslot_holder_checkbox));
        tap(info.getView(), "Seleccionar");
        JsonArray votes = JsonParser.parseString(api("GET", poll, null)).getAsJsonObject().getAsJsonArray("optionsAndVotes");
        assertEquals(north, votes.get(0).getAsJsonObject().get("bookingId").getAsString());
        assertEquals("{\"email\":\"marcos@demo.example\",\"vote\":\"ACCEPTED\"}", votes.get(0).getAsJsonObject().getAsJsonArray("votes").get(0).toString());
        // back (the device's back key) on the Bookings tab, the poll is still listed under its filter
        marcos.onBackPressed();
        settle();
        RecyclerView list = find(marcos.getSupportFragmentManager(), MyBookingsFragment.class).recyclerView;
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.List.of("Reunión", "2 Opciones propuestas")));

        // Lucía sees the vote, ticks the same option and forces it: Sala Norte is booked, Sala Sur freed
        MainActivity main = signIn();
        info = openPoll(main);
        assertTrue(texts(info.getView()).toString(), texts(info.getView()).containsAll(java.util.List.of("1 persona ha votado", "1 Voto")));
        click(info.recyclerView.getChildAt(0).findViewById(R.id.findslot_holder_checkbox));
        tap(info.getView(), "Seleccionar");
        tap(dialog().getWindow().getDecorView(), "Sí");
        assertEquals("PENDING", stored(north).get("status").getAsString());
        assertEquals("CANCELLED", stored(south).get("status").getAsString());
        assertTrue(texts(main).toString(), texts(main).contains("Sala Norte") && !texts(main).contains("Sala Sur"));
    }

    /** Marcos ticks Sala Norte, unticks it and ticks it again: his tick stays and the vote he sends accepts it. */
    @Test
    public void attendeeTicksAnOptionAgainAfterUntickingIt() throws Exception {
        backend();
        String north = createPoll().get(0).getAsJsonObject().get("id").getAsString();
        String poll = "/api/v1/users/me/bookings/spaces/findslot/" + stored(north).get("findSlotId").getAsString();

        InfoFindSlotBookingFragment info = openPoll(signIn("marcos@demo.example", "demo5678"));
        for (int i = 0; i < 3; i++) {
            click(info.recyclerView.getChildAt(0).findViewById(R.id.findslot_holder_checkbox));
        }
        assertTrue(((android.widget.CheckBox) info.recyclerView.getChildAt(0).findViewById(R.id.findslot_holder_checkbox)).isChecked());
        tap(info.getView(), "Seleccionar");
        JsonArray votes = JsonParser.parseString(api("GET", poll, null)).getAsJsonObject().getAsJsonArray("optionsAndVotes");
        assertEquals(north, votes.get(0).getAsJsonObject().get("bookingId").getAsString());
        assertEquals("{\"email\":\"marcos@demo.example\",\"vote\":\"ACCEPTED\"}", votes.get(0).getAsJsonObject().getAsJsonArray("votes").get(0).toString());
    }

    /** Lucía's poll as the backend stores it: Sala Norte 10:00-11:00 or Sala Sur 12:00-13:00 on the next working day, Marcos invited; its two option bookings. */
    private static JsonArray createPoll() throws Exception {
        long start = nextWorkingDay(LocalDate.now()).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return JsonParser.parseString(api("POST", "/api/v1/users/me/bookings/spaces/findslot", "{\"subject\":\"Reunión\",\"votingLifeTime\":24,"
                + "\"internalAttendees\":[{\"user\":{\"email\":\"marcos@demo.example\"}}],\"findSlotOptions\":["
                + "{\"resourceId\":\"sp-1\",\"bookingDay\":{\"startDate\":" + start + ",\"endDate\":" + (start + DateUtils.HOUR_IN_MILLIS) + "}},"
                + "{\"resourceId\":\"sp-2\",\"bookingDay\":{\"startDate\":" + (start + 2 * DateUtils.HOUR_IN_MILLIS) + ",\"endDate\":" + (start + 3 * DateUtils.HOUR_IN_MILLIS) + "}}]}"))
                .getAsJsonObject().getAsJsonArray("bookings");
    }

    /** Bookings tab, the next 30 days, the find-slot filter, the poll's card. */
    private static InfoFindSlotBookingFragment openPoll(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        chooseRange(bookings, main.getString(R.string.my_booking_option_next_30));
        tap(bookings.getView(), "Buscar hueco");
        assertTrue(texts(bookings.recyclerView).toString(), texts(bookings.recyclerView).containsAll(java.util.List.of("Reunión", "2 Opciones propuestas")));
        click(bookings.recyclerView.getChildAt(0).findViewById(R.id.eventView));
        return find(main.getSupportFragmentManager(), InfoFindSlotBookingFragment.class);
    }
}
