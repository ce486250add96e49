package com.selrivio.b2b.application.incident.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncidentFragmentTest {
    /** Home "Incidencias" opens the form; empty fields are marked, a filled form is sent and confirmed. */
    @Test
    public void reportsAnIncidentOnceEveryFieldIsFilled() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Incidencias");
        IncidentFragment incident = Screens.fragment(main, IncidentFragment.class);
        incident.titulo.setText("Silla rota");
        // With only the title filled, this send must show the location and description errors and
        // keep the title error hidden.
        Screens.click(incident.btnSend);
        assertEquals(View.VISIBLE, incident.errorLocationText.getVisibility());
        assertEquals(View.VISIBLE, incident.errorDescText.getVisibility());
        assertEquals(View.GONE, incident.errorTitleText.getVisibility());
        incident.location.setText("Planta 1, puesto 12");
        incident.desc.setText("El respaldo no se sujeta");
        Screens.click(incident.btnSend);
        // The list of on-screen texts is the failure message, so a failed check shows what was
        // shown instead.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Incidencia enviada"));
    }
}
