package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18: a team manager's "Gestionar reservas" shortcut opens the managed
 * booking form (BookingFragment MANAGED_BOOKING), whose search of free desks opens the supervised
 * booking screen (SupervisedBookingFragmentParent); the random choice picks the desk and "Reservar
 * puestos" creates the supervised booking, then Home offers to assign attendees.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedBookingTest {

    @Test
    public void managedBookingBooksTheChosenDesks() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        home.recyclerViewShortcuts.scrollToPosition(1);
        Screens.settle();
        Screens.tap(home.recyclerViewShortcuts, "Gestionar reservas");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Gestionar reserva"));
        Screens.tap(main.getWindow().getDecorView(), "Buscar puestos");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("0 de 1 puestos seleccionados"));
        Screens.click(main.findViewById(com.selrivio.b2b.R.id.switchSelectRandomResources));
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("1 de 1 puestos seleccionados"));
        Screens.tap(main.getWindow().getDecorView(), "Reservar puestos");
        assertTrue(Screens.texts(main).toString(), Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("¿Quieres asignar los asistentes ahora?"));
        String held = Screens.api("GET", "/api/v2/supervisedBookings", null);
        assertTrue(held, held.contains("\"id\":\"sv-1\""));
    }
}
