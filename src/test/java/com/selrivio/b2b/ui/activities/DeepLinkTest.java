package com.selrivio.b2b.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.splashscreen.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BookingServer;

/** J44: the app opened from a booking link; after the start chain MainActivity looks the booking up and says when it is gone. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void linkToAMissingBookingSaysSo() throws Exception {
        BookingServer server = Screens.backend();
        try {
            // The demo user accepted the policies before (HttpURLConnection has no PATCH: OkHttp sends it).
            String token = com.google.gson.JsonParser.parseString(Screens.api("POST", "/api/v1/login",
                    "{\"email\":\"" + Screens.USER + "\",\"password\":\"" + Screens.PASSWORD + "\"}")).getAsJsonObject().get("token").getAsString();
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/api/v1/users/me").header("Authorization", "Bearer " + token)
                    .patch(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"acceptedVelrazoPolicy\":true,\"acceptedCustomPolicy\":true}"))
                    .build()).execute().close();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://management.reservations.example/app/bookings/b-404"))
                    .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
            Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
            Screens.settle();
            MainActivity main = Screens.signIn();
            assertNotNull("dialog", Screens.dialog());
            String shown = Screens.texts(Screens.dialog().getWindow().getDecorView()).toString();
            assertTrue(shown, shown.contains("Reserva no encontrada"));
        } finally {
            server.stop();
        }
    }
}
