package com.selrivio.b2b.application.login.nativelogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** Sign in with user and password (a wrong one is refused with an error dialog) and the forgotten-password page. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The first-login screen finds the demo user's organisation and opens its login screen. */
    private static Activity loginScreen() throws Exception {
        Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Screens.settle();
        ((TextView) first.findViewById(R.id.emailuser)).setText(Screens.USER);
        Screens.click(first.findViewById(R.id.email_sign_in_button));
        Activity login = Screens.next(first);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return login;
    }

    @Test
    public void wrongPasswordShowsAnError() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Activity login = loginScreen();
            ((TextView) login.findViewById(R.id.password)).setText("wrong");
            Screens.click(login.findViewById(R.id.email_sign_in_button));
            assertNotNull("error dialog", Screens.dialog());
            assertNull("stays on the login screen", shadowOf(login).getNextStartedActivity());
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Aceptar");

            // the link under the button goes back to the first-login screen for another account
            Screens.tap(login.getWindow().getDecorView(), "Elige cómo iniciar sesión");
            assertEquals(FirstLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The login screen shows the forgotten-password link, which opens the password-reset page. */
    @Test
    public void forgottenPasswordLinkOpensItsPage() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Activity login = loginScreen();
            Screens.tap(login.getWindow().getDecorView(), "¿Has olvidado tu contraseña?");
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertTrue(web.getDataString(), web.getDataString().endsWith("/password/forgot.xhtml"));
        } finally {
            server.stop();
        }
    }
}
