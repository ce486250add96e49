package com.selrivio.b2b.application.notifications.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    /** J36: Profile "Notificaciones" shows the stored e-mail settings; turning one off is saved in the user's profile. */
    @Test
    public void savesTheEmailSettings() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Notificaciones");
        NotificationsEmailFragment email = Screens.fragment(main, NotificationsEmailFragment.class);
        assertTrue(email.switchEmailCreationBooking.isChecked());
        assertTrue(email.switchEmailExpirationBooking.isChecked());
        email.switchEmailExpirationBooking.setChecked(false);
        Screens.settle();
        JsonObject config = JsonParser.parseString(Screens.api("GET", "/api/v1/users/me", null)).getAsJsonObject().getAsJsonObject("notificationConfig");
        assertFalse(config.toString(), config.get("bookingExpiration").getAsString().contains("EMAIL"));
    }
}
