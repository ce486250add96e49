package com.selrivio.b2b.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** J07: after signing in, MainActivity's start chain loads the user and today's data, shows Home and asks for the policies. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startChainReachesHomeWithTodaysData() throws Exception {
        BookingServer server = Screens.backend();
        try {
            MainActivity main = Screens.signIn();
            assertNull("no error dialog", Screens.dialog());
            assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reservas de hoy (0)"));
            assertEquals("lucia@demo.example", com.selrivio.b2b.application.GlobalApplication.getUserInfo().getEmail());
            // The demo user has not accepted the policies yet: the chain ends at the terms screen (J06).
            assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
