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

/** J02 (sign in with user and password: a wrong one is refused with an error dialog) and J05 (forgotten password page). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongPasswordShowsErrorAndForgotPasswordOpensThePage() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
            Screens.settle();
            ((TextView) first.findViewById(R.id.emailuser)).setText(Screens.USER);
            first.findViewById(R.id.email_sign_in_button).performClick();
            Screens.settle();
            Activity login = Screens.next(first);
            assertTrue(login instanceof LoginActivity);
            ((TextView) login.findViewById(R.id.emailuser)).setText(Screens.USER);
            ((TextView) login.findViewById(R.id.password)).setText("wrong");
            login.findViewById(R.id.email_sign_in_button).performClick();
            Screens.settle();
            assertNotNull("error dialog", Screens.dialog());
            assertNull("stays on the login screen", shadowOf(login).getNextStartedActivity());

            login.findViewById(R.id.txtforgotpw).performClick();
            Screens.settle();
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertTrue(web.getDataString(), web.getDataString().endsWith("/password/forgot.xhtml"));
        } finally {
            server.stop();
        }
    }
}
