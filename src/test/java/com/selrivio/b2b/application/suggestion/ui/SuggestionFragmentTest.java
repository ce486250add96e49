package com.selrivio.b2b.application.suggestion.ui;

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
public class SuggestionFragmentTest {
    /** Home "Sugerencias" opens the form; an empty description is marked, a filled form is sent and confirmed. */
    @Test
    public void sendsASuggestion() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Sugerencias");
        SuggestionFragment suggestion = Screens.fragment(main, SuggestionFragment.class);
        suggestion.titulo.setText("Más puestos junto a la ventana");
        // Only the title is filled, so the description error shows and the title error stays
        // hidden.
        Screens.click(suggestion.btnSend);
        assertEquals(View.VISIBLE, suggestion.errorDescText.getVisibility());
        assertEquals(View.GONE, suggestion.errorTitleText.getVisibility());
        suggestion.desc.setText("La planta 2 tiene sitio para ello");
        Screens.click(suggestion.btnSend);
        // The on-screen texts are the failure message, so a failed check shows what appeared
        // instead.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Sugerencia enviada"));
    }
}
