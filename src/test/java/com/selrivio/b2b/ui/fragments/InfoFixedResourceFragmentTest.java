package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J31 (check in/out of my fixed parking slot), J32 (cede it for a day) and J33 (cancel that cession), as Marcos, who has one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InfoFixedResourceFragmentTest {

    /** Signs in as the user with fixed resources, closes a start dialog if one shows, opens Profile > My fixed resources > the slot. */
    static MainActivity openFixedParkingSlot() throws Exception {
        backend();
        MainActivity main = signIn("marcos@demo.example", "demo5678");
        if (dialog() != null) {
            dialog().dismiss();
            settle();
        }
        View root = main.getWindow().getDecorView();
        tap(root, "Mi perfil");
        tap(root, "Mis recursos fijos");
        tap(root, "Plaza P-03");
        return main;
    }

    static void click(View root, int id) throws InterruptedException {
        Screens.click(root.findViewById(id));
    }

    @Test
    public void checksInAndOutOfTheFixedParkingSlot() throws Exception {
        MainActivity main = openFixedParkingSlot();
        View root = main.getWindow().getDecorView();
        tap(root, "Check-in");
        assertTrue(texts(root).toString(), texts(root).contains("Check-in hecho"));
        assertTrue(texts(root).contains("Check-out"));
        tap(root, "Check-out");
        Dialog confirm = dialog();
        click(confirm.getWindow().getDecorView(), R.id.btn_positive);
        assertFalse(texts(root).toString(), texts(root).contains("Check-out") || texts(root).contains("Check-in"));
    }

    @Test
    public void cedesTheSlotForTomorrowAndCancelsTheCession() throws Exception {
        MainActivity main = openFixedParkingSlot();
        View root = main.getWindow().getDecorView();
        tap(root, "Ceder");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(root, R.id.txtdateView);
        View calendar = dialog().getWindow().getDecorView();
        if (tomorrow.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(calendar, R.id.custom_dialog_calendar_img_next_month);
        }
        tap(calendar, String.valueOf(tomorrow.getDayOfMonth()));
        tap(calendar, "Aceptar");
        assertTrue(texts(root).toString(), texts(root).contains(String.format("%02d/%02d/%d", tomorrow.getDayOfMonth(), tomorrow.getMonthValue(), tomorrow.getYear())));
        tap(root, "Ceder");
        assertTrue(texts(root).toString(), texts(root).contains("Cesión creada"));
        assertFalse(texts(root).contains("Sin cesiones"));

        click(root, R.id.cession_imageView);
        click(dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(texts(root).toString(), texts(root).contains("Sin cesiones"));
    }
}
