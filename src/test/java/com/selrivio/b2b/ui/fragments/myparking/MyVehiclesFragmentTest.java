package com.selrivio.b2b.ui.fragments.myparking;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVehiclesFragmentTest {
    /** J38 (up to the building picker): Profile "Mi parking" opens the vehicles page, its add form and the form's building picker. */
    @Test
    public void opensTheAddVehicleForm() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Mi parking");
        MyVehiclesFragment vehicles = Screens.fragment(main, MyVehiclesFragment.class);
        vehicles.getView().findViewById(R.id.cardview_add_vehicle).performClick();
        Screens.settle();
        Dialog form = Screens.dialog();
        assertTrue(Screens.texts(form.getWindow().getDecorView()).contains("Añadir vehículo"));
        form.findViewById(R.id.layout_buildings).performClick();
        Screens.settle();
        List<String> buildings = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(buildings.toString(), buildings.contains("Edificio Central") && buildings.contains("Edificio Atlántico"));
    }
}
