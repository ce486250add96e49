/*
 * Creates, through the API, a room booking on sp-2 made by a colleague with the demo user u-1 as
 * internal attendee, then signs in as the demo user, opens the first booking and answers "Sí". The
 * stored attendee status and the attendee list's first row are both checked.
 */
package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The demo user, invited by a colleague to a meeting, answers "Sí" on the booking's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class InvitationAnswerTest {

    @Test
    public void answerIsStoredAndTheAttendeeListShowsIt() throws Exception {
        backend();
        api("marcos@demo.example", "demo5678", "POST", "/api/v2/spacebookings", BookingServicesTest.roomBooking("sp-2", "{\"user\":{\"id\":\"u-1\"}}"));
        MainActivity main = signIn();
        InfoBookingFragment info = openFirstBooking(main);
        tap(info.getView(), "Sí");

        // The id comes from the booking the fragment shows, so the backend record read below is
        // the very one answered.
        String id = info.booking.getId();
        assertEquals("ACCEPTED", stored(id).getAsJsonArray("internalAttendees").get(0).getAsJsonObject().get("status").getAsString());
        RecyclerView attendees = info.getView().findViewById(R.id.recyclerview_attendees);
        List<String> rows = texts(attendees.getChildAt(0));
        // The first attendee row must accept touches and show the attendee's name with "Asistirá".
        assertTrue(rows.toString(), touchable(attendees.getChildAt(0)) && rows.contains("Lucía García") && rows.contains("Asistirá"));
    }
}
