package com.selrivio.b2b.application.login.firstlogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** J01: the first-login screen finds the organisation of a work e-mail and opens its login; an unknown domain gets an error. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginActivityTest {

    @Test
    public void organisationOfTheEmailOpensItsLogin() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
            Screens.settle();
            ((TextView) first.findViewById(R.id.emailuser)).setText("ana@unknown.example");
            first.findViewById(R.id.email_sign_in_button).performClick();
            Screens.settle();
            assertNotNull("unknown organisation: error dialog", Screens.dialog());
            assertNull(shadowOf(first).getNextStartedActivity());
            Screens.dialog().dismiss();

            ((TextView) first.findViewById(R.id.emailuser)).setText(Screens.USER);
            first.findViewById(R.id.email_sign_in_button).performClick();
            Screens.settle();
            assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
