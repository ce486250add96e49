package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.UserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: find a colleague by name, open their profile and make them a favourite. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    @Test
    public void findsAColleagueAndOpensTheProfile() throws Exception {
        backend();
        MainActivity main = signIn();
        HomeFragment home = fragment(main, HomeFragment.class);
        // HomeFragment's own route for its "Buscar usuario" option (no shortcut row lists it)
        home.onOptionSelected(home.getString(R.string.buscarusuario));
        settle();
        ContactFragment contacts = fragment(main, ContactFragment.class);
        contacts.autoCompleteTextView.setText("Marcos");
        settle();
        tap(contacts.getView(), "Marcos Ruiz");
        UserProfileFragment profile = fragment(main, UserProfileFragment.class);
        assertTrue(texts(profile.getView()).contains("marcos@demo.example"));

        Screens.click(profile.getView().findViewById(R.id.checkBoxStarView));
        assertTrue(texts(main).contains("Usuario añadido a favoritos"));
        assertTrue(api("GET", "/api/v1/users/me/favoritecontacts", null).contains("\"u-2\""));
    }
}
