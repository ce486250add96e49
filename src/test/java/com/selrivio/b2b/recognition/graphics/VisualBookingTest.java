package com.selrivio.b2b.recognition.graphics;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20, up to the camera: the Scanner tab opens the camera screen in booking mode. */
@RunWith(RobolectricTestRunner.class)
public class VisualBookingTest {

    @Test
    public void scannerTabOpensTheCameraForBooking() throws Exception {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened (terms and conditions) are not this job's
        }
        tap(main.getWindow().getDecorView(), "Escáner");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeOrFullWorkplace.class.getName(), camera.getComponent().getClassName());
        assertEquals("EXTRA_MODE_BOOKING", camera.getStringExtra("EXTRA_MODE"));
    }
}
