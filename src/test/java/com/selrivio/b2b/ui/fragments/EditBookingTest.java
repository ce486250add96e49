package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: edit a desk booking's time from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class EditBookingTest {

    @Test
    public void laterEndIsSavedAndShown() throws Exception {
        backend();
        long start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", start, start + 2 * 3600000L);
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        settle();
        EditBookingContactFragment edit = find(main.getSupportFragmentManager(), EditBookingContactFragment.class);
        Screens.click(edit.layoutEndTime);
        TimePickerDialogFragment picker = find(main.getSupportFragmentManager(), TimePickerDialogFragment.class);
        picker.listener.onTimeSet(picker, 13, 0);
        picker.dismiss();
        settle();
        tap(edit.getView(), "Guardar");
        assertEquals(start + 3 * 3600000L, stored(id).get("endDate").getAsLong());
        InfoBookingFragment info = find(main.getSupportFragmentManager(), InfoBookingFragment.class);
        assertTrue(String.join(" ", texts(info.getView())).contains("10:00-13:00"));
    }
}
