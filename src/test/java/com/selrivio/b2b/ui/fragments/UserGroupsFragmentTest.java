package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserGroupsFragmentTest {
    /** Profile "Grupos de oficinas" lists the user's office and parking groups from the backend, each with its counts. */
    @Test
    public void listsOfficeAndParkingGroups() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Grupos de oficinas");
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("General") && shown.contains("Parking") && shown.contains("3 plazas de parking"));
        // the office group's card shows its desks (5) and dining seats (3) beside its spaces
        List<String> office = shown.subList(shown.indexOf("General"), shown.indexOf("2 recursos") + 2);
        assertTrue(shown.toString(), office.contains("5") && office.contains("3"));
    }

}
