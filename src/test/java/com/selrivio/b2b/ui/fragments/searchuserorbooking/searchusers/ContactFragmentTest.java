/*
 * Finds a colleague by name from Home's user search and opens their profile, which shows their
 * fixed resources. The star is then toggled on and off, and each time the test checks the
 * confirmation text, the backend's favourites and the contact picker's favourites list. The picker
 * fragment is kept across the back presses, so its favourites list is read again after each
 * return.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.UserProfileFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a colleague by name from Home's shortcut, see their fixed desk and parking slot, star and unstar them. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    @Test
    public void findsAColleagueAndOpensTheProfile() throws Exception {
        backend();
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Buscar usuario");
        ContactFragment contacts = fragment(main, ContactFragment.class);
        contacts.autoCompleteTextView.setText("Marcos");
        // The query reaches the backend's findcontacts route. It matches name, surname and e-mail
        // by case-insensitive substring and always leaves out the caller.
        settle();
        tap(contacts.getView(), "Marcos Ruiz");
        UserProfileFragment profile = fragment(main, UserProfileFragment.class);
        assertTrue(texts(profile.getView()).contains("marcos@demo.example"));
        tap(profile.getView(), "Recursos fijos asignados");
        List<String> shown = texts(profile.getView().findViewById(R.id.bookingsuser));
        assertTrue(shown.toString(), shown.containsAll(List.of("Puesto 2.02", "Plaza P-03")));

        Screens.click(profile.getView().findViewById(R.id.checkBoxStarView));
        assertTrue(texts(main).contains("Usuario añadido a favoritos"));
        // The favourites reply carries whole user objects, so the colleague's id appears quoted
        // inside the raw JSON text.
        assertTrue(api("GET", "/api/v1/users/me/favoritecontacts", null).contains("\"u-2\""));
        main.onBackPressed(); // the device's back key: the picker lists the colleague among the favourites
        settle();
        assertTrue(texts(contacts.recyclerViewFavourites).contains("Marcos Ruiz"));

        // The same profile is reopened from the favourites list. The star is now set, so this tap
        // removes the colleague.
        tap(contacts.recyclerViewFavourites, "Marcos Ruiz");
        click(fragment(main, UserProfileFragment.class).getView().findViewById(R.id.checkBoxStarView));
        assertTrue(texts(main).contains("Usuario eliminado de favoritos"));
        assertFalse(api("GET", "/api/v1/users/me/favoritecontacts", null).contains("\"u-2\""));
        main.onBackPressed();
        settle();
        // After the DELETE the favourites reply no longer holds the colleague, and the picker's
        // list drops the row.
        assertFalse(texts(contacts.recyclerViewFavourites).contains("Marcos Ruiz"));
    }
}
