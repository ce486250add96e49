package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.personalinfo.ui.PersonalInfoFragment;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /** J41: personal data shown read-only, the help page opened in the browser, the photo picked from the gallery. */
    @Test
    public void showsPersonalInfoHelpAndPhotoChoices() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Información personal");
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("Lucía") && shown.contains("García") && shown.contains("600000000"));
        Screens.fragment(main, PersonalInfoFragment.class).pop();
        Screens.settle();
        Screens.tap(root, "Manual de uso");
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getData().toString(), help.getData().toString().startsWith("https://help.workspace.example/"));
        SettingsFragment settings = Screens.fragment(main, SettingsFragment.class);
        settings.imageView.performClick();
        Screens.settle();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Elegir foto existente");
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, gallery.getAction());
    }
}
