package com.selrivio.b2b.ui.fragments.preferences;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasUserFragmentTest {
    /** Profile "Preferencias"; shows the stored preferences (buildings, floors, hours, dining shift). */
    @Test
    public void savesThePreferences() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Preferencias");
        java.util.List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("09:00") && shown.contains("18:00") && shown.contains("Planta 1") && shown.contains("13:00 - 14:00"));
    }

    /** The user saves a change and goes back at once, before the reply: the reply finds the screen closed and the app goes on. */
    @Test
    public void aSaveAnsweredAfterLeavingTheScreenKeepsTheAppRunning() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Preferencias");
        PreferenciasUserFragment preferences = Screens.fragment(main, PreferenciasUserFragment.class);
        Screens.click(preferences.switchAllDayBooking);
        View save = preferences.btnSave;
        save.requestRectangleOnScreen(new android.graphics.Rect(0, 0, save.getWidth(), save.getHeight()), true);
        Screens.settle();
        assertTrue(Screens.touchable(save));
        // the tap and the back key, with no wait between them: the reply comes after the screen is gone
        save.performClick();
        main.onBackPressed();
        Screens.settle();
        assertTrue(Screens.texts(root).toString(), !preferences.isAdded() && !main.isFinishing());
    }
}
