package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18, up to the choice of desks: a team manager's "Gestionar reservas" shortcut opens the managed
 * booking form (BookingFragment MANAGED_BOOKING), whose search of free desks opens the supervised
 * booking screen (SupervisedBookingFragmentParent).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedBookingTest {

    @Test
    public void managedBookingSearchOpensTheDeskChoice() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        home.recyclerViewShortcuts.scrollToPosition(1);
        Screens.settle();
        Screens.tap(home.recyclerViewShortcuts, "Gestionar reservas");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Gestionar reserva"));
        Screens.tap(main.getWindow().getDecorView(), "Buscar puestos");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("0 de 1 puestos seleccionados"));
    }
}
