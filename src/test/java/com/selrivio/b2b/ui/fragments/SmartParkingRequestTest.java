/*
 * Registers vehicles on a fresh backend, signs in and opens the smart parking request through
 * openRequest, which goes from Home's PARKING category through two dialogs and leaves the request
 * dialog on HomeFragment.parkingDialog. One test applies for the 08:00 - 14:00 shift, checks the
 * application for tomorrow through the smartparking API, then withdraws it and expects an empty
 * list. The other test switches to a second vehicle in a picker and expects that vehicle's id in
 * the application.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's parking category, smart parking: an application for the next day's draw is registered, then withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingRequestTest {

    @Test
    public void requestsParkingForTomorrowAndWithdrawsIt() throws Exception {
        Screens.backend();
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        MainActivity main = Screens.signIn();
        HomeFragment home = openRequest(main);
        // The request dialog is taken from the fragment's parkingDialog field rather than from
        // dialog(), because the vehicle picker in the other test opens on top of it.
        View request = home.parkingDialog.getWindow().getDecorView();
        assertTrue(Screens.texts(request).toString(), Screens.texts(request).contains("Seat Ibiza 1234ABC"));
        Screens.tap(request, "08:00 - 14:00");
        Screens.click(home.btnBooking);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Solicitud de parking realizada"));
        String applications = Screens.api("GET", "/api/v2/smartparking", null);
        // The day is matched as LocalDate's yyyy-MM-dd text for tomorrow in this machine's zone,
        // and the status must read PENDING.
        assertTrue(applications, applications.contains("\"day\":\"" + LocalDate.now().plusDays(1) + "\"") && applications.contains("PENDING"));

        Screens.tap(main.getWindow().getDecorView(), "Eliminar solicitud");
        // The confirmation dialog's button carries the same label as the screen's, so two taps
        // with one text are needed.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar solicitud");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Solicitud de parking eliminada"));
        // An exact match with "[]", so any leftover application or added whitespace fails.
        assertTrue(Screens.api("GET", "/api/v2/smartparking", null).equals("[]"));
    }

    @Test
    public void picksAnotherVehicleForTheRequest() throws Exception {
        Screens.backend();
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        // The second vehicle's POST answer is kept so its id can be read for the final check.
        String clio = Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"5678DEF\",\"brand\":\"Renault\",\"model\":\"Clio\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        MainActivity main = Screens.signIn();
        HomeFragment home = openRequest(main);
        View request = home.parkingDialog.getWindow().getDecorView();
        Screens.tap(request, "Seat Ibiza 1234ABC");
        // Here dialog() is the vehicle picker, opened by tapping the current vehicle.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Renault Clio 5678DEF");
        assertTrue(Screens.texts(request).toString(), Screens.texts(request).contains("Renault Clio 5678DEF"));
        Screens.tap(request, "08:00 - 14:00");
        Screens.click(home.btnBooking);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Solicitud de parking realizada"));
        String vehicleId = com.google.gson.JsonParser.parseString(clio).getAsJsonObject().get("id").getAsString();
        String applications = Screens.api("GET", "/api/v2/smartparking", null);
        assertTrue(applications, applications.contains("\"vehicleId\":\"" + vehicleId + "\""));
    }

    /** Opens the smart parking request from Home's parking category. */
    private static HomeFragment openRequest(MainActivity main) throws Exception {
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, BookingDinnerFragmentTest.category(home, "PARKING"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Solicitar parking");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Continuar");
        return home;
    }
}
