package com.selrivio.b2b.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** After signing in, MainActivity's start chain loads the user and today's data, shows Home and asks for the policies. */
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
            // The demo user has not accepted the policies yet: the chain ends at the terms screen.
            assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The session was revoked on the backend; opening the app a minute later, the refresh is refused and leads back to the login screen. */
    @Test
    public void revokedSessionLeadsBackToTheLoginScreen() throws Exception {
        BookingServer server = Screens.backend();
        try {
            Screens.signIn();
            // the session ends on the backend (signed out for this token, as from the organisation's management)
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/api/v1/logout")
                    .header("Authorization", "Bearer " + ((AuthToken) Hawk.get("AUTHTOKEN")).getToken())
                    .post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute().close();

            // a minute later the app is opened again: with a stored session the splash opens MainActivity, which refreshes it
            DateTimeUtils.setCurrentMillisOffset(61_000L);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.settle();
            assertNotNull("sign-in-again dialog", Screens.dialog());
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Aceptar");
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertNull("session dropped", Hawk.get("AUTHTOKEN"));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
            server.stop();
        }
    }
}
