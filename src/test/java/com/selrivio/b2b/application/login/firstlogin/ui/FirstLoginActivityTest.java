package com.selrivio.b2b.application.login.firstlogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

/**
 * The first-login screen finds the organisation of a work e-mail and opens its login; a malformed
 * e-mail is marked under the field, an unknown domain gets an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginActivityTest {

    @Test
    public void organisationOfTheEmailOpensItsLogin() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
            Screens.settle();
            // The error must be absent before any send, so that the later check proves the click
            // produced it.
            assertFalse(Screens.texts(first).contains("Email no válido"));
            ((TextView) first.findViewById(R.id.emailuser)).setText("ana");
            Screens.click(first.findViewById(R.id.email_sign_in_button));
            assertTrue(Screens.texts(first).toString(), Screens.texts(first).contains("Email no válido"));
            // A malformed address is marked on the field alone, with no dialog.
            assertNull(Screens.dialog());

            ((TextView) first.findViewById(R.id.emailuser)).setText("ana@unknown.example");
            Screens.click(first.findViewById(R.id.email_sign_in_button));
            // A well-formed address clears the field error even though the domain is unknown.
            assertFalse(Screens.texts(first).contains("Email no válido"));
            assertNotNull("unknown organisation: error dialog", Screens.dialog());
            // An unknown organisation leaves the user on this screen.
            assertNull(shadowOf(first).getNextStartedActivity());
            // Closes the dialog before the next attempt is typed.
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Aceptar");

            ((TextView) first.findViewById(R.id.emailuser)).setText(Screens.USER);
            Screens.click(first.findViewById(R.id.email_sign_in_button));
            assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Stopped in finally so the server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
