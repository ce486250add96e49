package com.selrivio.b2b.application.notifications.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    /**
     * Profile "Notificaciones": the push setting of booking changes turned off, then on the e-mail page the e-mail on an
     * expired booking; the stand-in holds both changes and the other channels as they were.
     */
    @Test
    public void savesAPushAndAnEmailSetting() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tapRow(main.findViewById(R.id.optionspreferences), "Notificaciones");
        NotificationsPushFragment push = Screens.fragment(main, NotificationsPushFragment.class);
        // Push for booking changes starts on, so the click below turns it off.
        assertTrue(push.switchLocalCreationBooking.isChecked());
        Screens.click(push.switchLocalCreationBooking);
        // After push is turned off, bookingUpdates holds "EMAIL;" while the other two channels
        // keep "EMAIL".
        assertEquals("{bookingUpdates=EMAIL;, bookingExpiration=EMAIL, bookingSupervisedFinished=EMAIL}", channels());
        Screens.tap(root, "Email");
        Screens.frame(root);
        NotificationsEmailFragment email = Screens.fragment(main, NotificationsEmailFragment.class);
        // Both e-mail switches start on before one is turned off.
        assertTrue(email.switchEmailCreationBooking.isChecked() && email.switchEmailExpirationBooking.isChecked());
        Screens.click(email.switchEmailExpirationBooking);
        // Turning off the expiration e-mail empties bookingExpiration; bookingUpdates keeps the
        // value the push change left.
        assertEquals("{bookingUpdates=EMAIL;, bookingExpiration=, bookingSupervisedFinished=EMAIL}", channels());
    }

    /** The channels of the user's notification settings as the stand-in holds them. */
    private static String channels() throws Exception {
        JsonObject config = JsonParser.parseString(Screens.api("GET", "/api/v1/users/me", null)).getAsJsonObject().getAsJsonObject("notificationConfig");
        // A LinkedHashMap keeps the order of the key array below, so toString gives the exact
        // order the expected strings use.
        java.util.Map<String, String> out = new java.util.LinkedHashMap<>();
        for (String key : new String[] {"bookingUpdates", "bookingExpiration", "bookingSupervisedFinished"}) {
            out.put(key, config.get(key).getAsString());
        }
        return out.toString();
    }
}
