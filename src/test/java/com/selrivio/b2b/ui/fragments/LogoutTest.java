/*
 * Signs in, opens Profile, taps "Cerrar sesión" and confirms it in the dialog, then expects an
 * activity other than MainActivity to be started and the stored AUTHTOKEN to be gone.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** Profile tab, "Cerrar sesión", confirm: the session ends on the stand-in and the app goes back to a login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromProfile() throws Exception {
        // The server is stopped in finally, whether or not an assertion fails.
        BookingServer server = Screens.backend();
        try {
            MainActivity main = Screens.signIn();
            // Takes an activity started during sign-in off the queue, so the next read returns the
            // one logout starts.
            shadowOf(main).getNextStartedActivity();
            Screens.tap(main.getWindow().getDecorView(), "Mi perfil");
            Screens.tap(main.getWindow().getDecorView(), "Cerrar sesión");
            assertNotNull("confirmation dialog", Screens.dialog());
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Cerrar sesión");
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull("a login screen opens", next);
            assertFalse(next.getComponent().getClassName().endsWith("MainActivity"));
            // Hawk holds the session token; after logout the key must read as null.
            assertNull(Hawk.get("AUTHTOKEN"));
        } finally {
            server.stop();
        }
    }
}
