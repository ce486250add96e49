/*
 * Simulates tapping a booking link from outside the app. Each test first starts the stub backend
 * and marks the demo user's policies as accepted. It then opens the link through the same activity
 * resolution the system uses, and signs in to reach MainActivity. Last, it checks what
 * MainActivity shows. open resolves and starts the link's activity. dialogOver then tells
 * MainActivity's dialogs apart from the splash screen's. Each test stops the server in finally, so
 * a failed assertion does not leave it running for the next test.
 */
package com.selrivio.b2b.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.format.DateUtils;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.fragments.InfoBookingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BookingServer;

/** The app opened from a booking link; after the start chain MainActivity shows the booking, or says when it is gone. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** The system resolves a tapped link through the apps' intent filters and starts the activity that takes it. */
    private static void open(String url) throws Exception {
        // The BROWSABLE category limits the match to filters that accept links from a browser, as
        // a tapped link does; MATCH_DEFAULT_ONLY further keeps only filters that also declare the
        // DEFAULT category.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("an activity of the app takes " + url, target);
        // resolveActivity does not change the intent: naming the resolved class makes the started
        // activity that one, with the link's data still attached.
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        // The class is loaded by its resolved name, so the test follows whatever activity the
        // manifest maps the link to; setup drives it through create, start and resume.
        Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), link).setup();
        Screens.settle();
    }

    /** The demo user accepted the policies before (HttpURLConnection has no PATCH: OkHttp sends it). */
    private static void policiesAccepted(BookingServer server) throws Exception {
        // The bearer token from the login answer authorizes the PATCH below.
        String token = com.google.gson.JsonParser.parseString(Screens.api("POST", "/api/v1/login",
                "{\"email\":\"" + Screens.USER + "\",\"password\":\"" + Screens.PASSWORD + "\"}")).getAsJsonObject().get("token").getAsString();
        // Closing the response releases its connection; the answer's status is not read.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/api/v1/users/me").header("Authorization", "Bearer " + token)
                .patch(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"acceptedVelrazoPolicy\":true,\"acceptedCustomPolicy\":true}"))
                .build()).execute().close();
    }

    /**
     * The dialog shown over the given activity, or null; the link's splash screen stays behind with its own
     * (on a host with su on its PATH its root check says the device is rooted).
     */
    private static Dialog dialogOver(Activity activity) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            Context context = shown.getContext();
            // A dialog's context may be a wrapper, such as a themed one, around its activity, so
            // the chain is unwrapped until an Activity or a non-wrapper is reached before
            // comparing.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The shown-dialogs list also keeps dismissed dialogs, hence the isShowing check; the
            // first match in list order is returned.
            if (shown.isShowing() && context == activity) {
                return shown;
            }
        }
        return null;
    }

    @Test
    public void bookingLinkOpensTheBooking() throws Exception {
        BookingServer server = Screens.backend();
        try {
            policiesAccepted(server);
            // One day ahead: now plus 86,400,000 ms; the booking below ends 7,200,000 ms (two
            // hours) later.
            long tomorrow = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
            // The new booking's id, read from the first entry of the answer's bookings array,
            // becomes the last path segment of the link.
            String id = com.google.gson.JsonParser.parseString(Screens.api("POST", "/api/v1/users/me/bookings/workstations/standard",
                    "[{\"resource\":{\"id\":\"ws-2\"},\"startDate\":" + tomorrow + ",\"endDate\":" + (tomorrow + 2 * DateUtils.HOUR_IN_MILLIS) + "}]"))
                    .getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
            // The same host with a path outside the booking links resolves to no activity, so the
            // app's filter does not claim the whole host.
            assertNull("other links stay with the browser",
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://reservas.example/help"))
                            .addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY));

            open("https://reservas.example/app/bookings/" + id);
            MainActivity main = Screens.signIn();
            // A found booking opens its detail without any dialog over MainActivity.
            assertNull(dialogOver(main));
            InfoBookingFragment info = Screens.fragment(main, InfoBookingFragment.class);
            assertNotNull("the booking's detail opens", info);
            // The detail must name the desk of ws-2, the resource booked above.
            assertTrue(Screens.texts(info.getView()).toString(), Screens.texts(info.getView()).contains("Puesto 1.02"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void linkToAMissingBookingSaysSo() throws Exception {
        BookingServer server = Screens.backend();
        try {
            policiesAccepted(server);
            // No booking is created in this test, so the id in this link is not found.
            open("https://reservas.example/app/bookings/b-404");
            Dialog dialog = dialogOver(Screens.signIn());
            assertNotNull("dialog", dialog);
            String shown = Screens.texts(dialog.getWindow().getDecorView()).toString();
            assertTrue(shown, shown.contains("Reserva no encontrada"));
            assertEquals(shown, 1, java.util.Collections.frequency(Screens.texts(dialog.getWindow().getDecorView()), "Aceptar")); // one button group shows
        } finally {
            server.stop();
        }
    }
}
