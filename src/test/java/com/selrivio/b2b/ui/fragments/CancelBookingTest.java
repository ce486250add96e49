package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: cancel a booking from its detail screen, with one of the organisation's cancellation reasons. */
@RunWith(RobolectricTestRunner.class)
public class CancelBookingTest {

    @Test
    public void cancelWithReason() throws Exception {
        backend();
        long tomorrow = new org.joda.time.DateTime().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", tomorrow, tomorrow + 2 * 3600000L);
        MainActivity main = signIn();
        InfoBookingFragment info = openFirstBooking(main);
        assertTrue(texts(info.getView()).contains("Puesto 1.02"));

        menu(main, "Anular");
        settle();
        Dialog reasons = dialog();
        tap(reasons.getWindow().getDecorView(), "Cambio de planes");
        reasons.findViewById(R.id.dialog_cancelation_reasons_btn_positive).performClick();
        settle();
        JsonObject booking = stored(id);
        assertEquals("CANCELLED", booking.get("status").getAsString());
        assertEquals("cr-2", booking.get("cancellationReasonId").getAsString());
    }
}
