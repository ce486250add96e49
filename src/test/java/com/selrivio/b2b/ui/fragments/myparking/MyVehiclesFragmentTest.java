/*
 * Adds, edits and deletes a vehicle through the profile's parking screen and checks each step both
 * on screen and in the backend. vehicle reads GET /api/v1/parkings/vehicles back as "colour
 * buildingIds", which catches changes to both the colour and the building list. pick works on the
 * building picker dialog that opens over the vehicle form: it ticks the rows showing a name and
 * then confirms the picker.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVehiclesFragmentTest {
    /** Profile "Mi parking": a vehicle added for a building, then edited and deleted from its row of the list. */
    @Test
    public void addsEditsAndDeletesAVehicle() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Mi parking");
        Screens.tap(root, "Añadir vehículo");
        View form = Screens.dialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.txt_brand)).setText("Seat");
        ((TextView) form.findViewById(R.id.txt_model)).setText("Ibiza");
        ((TextView) form.findViewById(R.id.txt_color)).setText("Rojo");
        ((TextView) form.findViewById(R.id.txt_licenseplate)).setText("1234 BCD");
        // The building picker opens as a second dialog over the form. pick must confirm it before
        // the form's Guardar is tapped.
        Screens.click(form.findViewById(R.id.layout_buildings));
        pick("Edificio Central");
        Screens.tap(form, "Guardar");
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Seat Ibiza"));
        // The backend turns each building that the request lists into a vehicleBuildings entry, so
        // the chosen building shows up here as its id, b-1.
        assertEquals("Rojo b-1", vehicle());

        Screens.tap(root, "1234 BCD");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Editar");
        form = Screens.dialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.txt_color)).setText("Azul");
        Screens.tap(form, "Guardar");
        // b-1 is still present after an edit that changed only the colour. The backend reuses the
        // stored buildings only when the request carries no buildings key at all; otherwise it
        // rebuilds the list from the request.
        assertEquals("Azul b-1", vehicle());

        Screens.tap(root, "1234 BCD");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar");
        // The second Eliminar confirms the deletion that the first one asked for.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar");
        // The backend refuses to delete a vehicle that an active, not yet ended booking uses. No
        // booking exists here, so the vehicle list ends up empty.
        assertEquals("[]", JsonParser.parseString(Screens.api("GET", "/api/v1/parkings/vehicles", null)).getAsJsonObject().get("vehicles").toString());
        assertFalse(Screens.texts(root).toString(), Screens.texts(root).contains("1234 BCD"));
    }

    /** The colour and buildings of the user's only vehicle as the stand-in holds them. */
    private static String vehicle() throws Exception {
        JsonArray vehicles = JsonParser.parseString(Screens.api("GET", "/api/v1/parkings/vehicles", null)).getAsJsonObject().getAsJsonArray("vehicles");
        // Exactly one vehicle must be stored. When that fails, the message shows the whole array.
        assertEquals(vehicles.toString(), 1, vehicles.size());
        StringBuilder out = new StringBuilder(vehicles.get(0).getAsJsonObject().get("color").getAsString());
        // Each building id is appended after the colour with a space, so colour Rojo with building
        // b-1 gives "Rojo b-1".
        vehicles.get(0).getAsJsonObject().getAsJsonArray("vehicleBuildings").forEach(building -> out.append(' ').append(building.getAsJsonObject().get("buildingId").getAsString()));
        return out.toString();
    }

    /** Ticks the option of the open picker that shows name, then confirms the picker. */
    private static void pick(String name) throws Exception {
        View picker = Screens.dialog().getWindow().getDecorView();
        RecyclerView list = picker.findViewById(R.id.list_features);
        // Every row showing the name is ticked, not only the first. Only rows that the
        // RecyclerView has laid out are its children, so an option scrolled out of view is not
        // seen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) {
                Screens.click(list.getChildAt(i).findViewById(R.id.checkBoxItem));
            }
        }
        Screens.click(picker.findViewById(R.id.txt_save));
    }
}
