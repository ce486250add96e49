package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A team manager's "Gestionar reservas" shortcut opens the managed
 * booking form (BookingFragment MANAGED_BOOKING), whose search of free desks opens the supervised
 * booking screen (SupervisedBookingFragmentParent) on the floor map; one tap on the toggle turns it to the
 * list, where the two desks are ticked, and "Reservar puestos" creates the supervised booking, then Home
 * offers to assign attendees.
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
        Screens.tap(main.getWindow().getDecorView(), "+");
        Screens.tap(main.getWindow().getDecorView(), "Buscar puestos");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("0 de 2 puestos seleccionados"));
        Screens.click(main.findViewById(com.selrivio.b2b.R.id.cardviewChangeView));
        Screens.frames(main.getWindow().getDecorView());
        SupervisedBookingListFragment list = Screens.fragment(main, SupervisedBookingListFragment.class);
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            List<String> row = Screens.texts(list.recyclerView.getChildAt(i));
            if (row.contains("Puesto 1.01") || row.contains("Puesto 1.03")) {
                Screens.click(list.recyclerView.getChildAt(i).findViewById(com.selrivio.b2b.R.id.option_holder_checkbox));
            }
        }
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("2 de 2 puestos seleccionados"));
        Screens.tap(main.getWindow().getDecorView(), "Reservar puestos");
        assertTrue(Screens.texts(main).toString(), Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("¿Quieres asignar los asistentes ahora?"));
        String held = Screens.api("GET", "/api/v2/supervisedBookings/sv-1", null);
        assertTrue(held, held.contains("Puesto 1.01") && held.contains("Puesto 1.03"));
    }
}
