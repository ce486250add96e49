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
}
