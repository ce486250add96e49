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

/** A parking booking's detail screen opens the parking editor; a second shift is saved. */
@RunWith(RobolectricTestRunner.class)
public class EditParkingBookingTest {

    private MainActivity main;
    private EditParkingBookingFragment edit;

    @Test
    public void addedShiftIsSaved() throws Exception {
        backend();
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay(); // the buildings keep this machine's zone
        String id = openEditor(day.withHourOfDay(8).getMillis(), day.withHourOfDay(14).getMillis());
        assertTrue(texts(edit.getView()).contains("Seat Ibiza 1234ABC"));
        addAfternoonShiftAndSave();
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
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        String id = openEditor(day.getMillis(), day.withHourOfDay(14).getMillis());
        addAfternoonShiftAndSave();
        JsonObject booking = stored(id);
        assertEquals(day.getMillis(), booking.get("startDate").getAsLong());
        assertEquals(day.withHourOfDay(20).getMillis(), booking.get("endDate").getAsLong());
    }

    @Test
    public void vehiclePickerSavedWithoutAChoiceShowsNoVehicle() throws Exception {
        backend();
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        openEditor(day.withHourOfDay(8).getMillis(), day.withHourOfDay(14).getMillis());
        tap(edit.getView(), "Seat Ibiza 1234ABC");
        tap(dialog().getWindow().getDecorView(), "Guardar"); // no vehicle checked in the picker
        assertFalse(texts(edit.getView()).contains("Seat Ibiza 1234ABC"));
    }

    /** Books pk-1 from start to end for a new vehicle at the stand-in, signs in and opens that booking's editor; answers its id. */
    private String openEditor(long start, long end) throws Exception {
        String vehicle = api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        String made = api("POST", "/api/v1/parkings/bookings/manual", "{\"resourceId\":\"pk-1\",\"vehicleId\":\""
                + JsonParser.parseString(vehicle).getAsJsonObject().get("id").getAsString() + "\",\"bookingDays\":[{\"startDate\":" + start + ",\"endDate\":" + end + "}]}");
        main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        settle();
        edit = find(main.getSupportFragmentManager(), EditParkingBookingFragment.class);
        return JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Ticks the 14:00 - 20:00 shift in the editor and saves. */
    private void addAfternoonShiftAndSave() throws Exception {
        edit.recyclerViewShifts.scrollToPosition(1);
        settle();
        tap(edit.recyclerViewShifts, "14:00 - 20:00");
        tap(edit.getView(), "Guardar");
    }
}
