package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J24: a parking booking's detail screen opens the parking editor; a second shift is saved. */
@RunWith(RobolectricTestRunner.class)
public class EditParkingBookingTest {

    @Test
    public void addedShiftIsSaved() throws Exception {
        backend();
        String vehicle = api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay(); // the buildings keep this machine's zone
        long start = day.withHourOfDay(8).getMillis(), end = day.withHourOfDay(14).getMillis();
        String made = api("POST", "/api/v1/parkings/bookings/manual", "{\"resourceId\":\"pk-1\",\"vehicleId\":\""
                + JsonParser.parseString(vehicle).getAsJsonObject().get("id").getAsString() + "\",\"bookingDays\":[{\"startDate\":" + start + ",\"endDate\":" + end + "}]}");
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        settle();
        EditParkingBookingFragment edit = find(main.getSupportFragmentManager(), EditParkingBookingFragment.class);
        assertTrue(texts(edit.getView()).contains("Seat Ibiza 1234ABC"));
        edit.recyclerViewShifts.scrollToPosition(1);
        settle();
        tap(edit.recyclerViewShifts, "14:00 - 20:00");
        tap(edit.getView(), "Guardar");
        String id = JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(day.withHourOfDay(20).getMillis(), stored(id).get("endDate").getAsLong());
        String shown = String.join(" ", texts(find(main.getSupportFragmentManager(), InfoBookingFragment.class).getView()));
        assertTrue(shown, shown.contains("08:00-20:00") && shown.contains("Reserva modificada"));
    }

    /** A booking of a shift that starts at midnight keeps its start when a later shift is added. */
    @Test
    public void midnightShiftKeptWhenAShiftIsAdded() throws Exception {
        Path dir = Files.createTempDirectory("seed"), seed = dir.resolve("seed.json"); // the building's first parking shift runs from 00:00 to 14:00
        Files.copy(Path.of("stubs/backend/floor-plan.png"), dir.resolve("floor-plan.png"));
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace(
                "{\"id\": \"ps-1\", \"parkingRuleId\": \"pr-1\", \"startMs\": 28800000", "{\"id\": \"ps-1\", \"parkingRuleId\": \"pr-1\", \"startMs\": 0"));
        System.setProperty("stub.seed", seed.toString());
        try {
            backend();
        } finally {
            System.clearProperty("stub.seed");
        }
        String vehicle = api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        String made = api("POST", "/api/v1/parkings/bookings/manual", "{\"resourceId\":\"pk-1\",\"vehicleId\":\""
                + JsonParser.parseString(vehicle).getAsJsonObject().get("id").getAsString() + "\",\"bookingDays\":[{\"startDate\":" + day.getMillis() + ",\"endDate\":" + day.withHourOfDay(14).getMillis() + "}]}");
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        settle();
        EditParkingBookingFragment edit = find(main.getSupportFragmentManager(), EditParkingBookingFragment.class);
        edit.recyclerViewShifts.scrollToPosition(1);
        settle();
        tap(edit.recyclerViewShifts, "14:00 - 20:00");
        tap(edit.getView(), "Guardar");
        JsonObject booking = stored(JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(day.getMillis(), booking.get("startDate").getAsLong());
        assertEquals(day.withHourOfDay(20).getMillis(), booking.get("endDate").getAsLong());
    }

    @Test
    public void vehiclePickerSavedWithoutAChoiceShowsNoVehicle() throws Exception {
        backend();
        String vehicle = api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        api("POST", "/api/v1/parkings/bookings/manual", "{\"resourceId\":\"pk-1\",\"vehicleId\":\""
                + JsonParser.parseString(vehicle).getAsJsonObject().get("id").getAsString() + "\",\"bookingDays\":[{\"startDate\":"
                + day.withHourOfDay(8).getMillis() + ",\"endDate\":" + day.withHourOfDay(14).getMillis() + "}]}");
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        settle();
        EditParkingBookingFragment edit = find(main.getSupportFragmentManager(), EditParkingBookingFragment.class);
        tap(edit.getView(), "Seat Ibiza 1234ABC");
        tap(dialog().getWindow().getDecorView(), "Guardar"); // no vehicle checked in the picker
        assertFalse(texts(edit.getView()).contains("Seat Ibiza 1234ABC"));
    }
}
