package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserStatusFragmentTest {
    /** J39: Profile "Estado" shows the month calendar with the status legend. */
    @Test
    public void showsTheStatusCalendar() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Estado");
        java.util.List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), Screens.fragment(main, UserStatusFragment.class) != null && shown.contains("X") && shown.contains("28"));
    }
}
