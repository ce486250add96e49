package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private static final int PHOTO_COLOUR = 0xFF3366CC;

    /**
     * Personal data shown read-only, the help page opened in the browser; a photo picked from the gallery, cropped,
     * uploaded and shown (the photo dialog then offers to delete it), then deleted through its two confirmations.
     */
    @Test
    public void personalInfoHelpAndProfilePhoto() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Información personal");
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("Lucía") && shown.contains("García") && shown.contains("600000000"));
        main.onBackPressed();
        Screens.settle();
        Screens.tapRow(main.findViewById(R.id.optionspreferences), "Manual de uso");
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getData().toString(), help.getData().toString().startsWith("https://help.workspace.example/"));

        // the system photo picker hands back the Uri of the picked image
        Screens.click(main.findViewById(R.id.imageView_profile));
        assertFalse(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("Eliminar"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Elegir foto existente");
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        File picked = new File(main.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(PHOTO_COLOUR);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.settle();
        // the app's crop screen crops and hands its result back
        Intent crop = shadowOf(main).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Screens.settle();
        assertTrue(me().toString(), me().get("image").isJsonPrimitive());
        // the served photo is the crop of the picked one: square, at most 250 px, in its colour
        Bitmap served = photo();
        assertEquals("250x250 " + Integer.toHexString(PHOTO_COLOUR), served.getWidth() + "x" + served.getHeight() + " " + Integer.toHexString(served.getPixel(125, 125)));

        Screens.click(main.findViewById(R.id.imageView_profile));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Sí");
        assertTrue(me().toString(), me().get("image") == null || me().get("image").isJsonNull());
    }

    /**
     * "Hacer foto" with the camera allowed but not the storage: the storage request pauses the screen, the user denies it, and
     * back on the screen the camera opens once; the user closes it, and "Cerrar sesión", confirmed, then logs out.
     */
    @Test
    public void logoutAfterTheCameraWaitedOnStoragePermission() throws Exception {
        Screens.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = ProfileSignIn.signIn();
        shadowOf(main).getNextStartedActivity();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.click(main.findViewById(R.id.imageView_profile));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Hacer foto");
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(12345, request.requestCode);
        // the system's permission dialog pauses the screen; the user denies, and the screen resumes
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        instrumentation.callActivityOnResume(main);
        Screens.settle();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        Screens.settle();

        Screens.tap(root, "Cerrar sesión");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Cerrar sesión");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next == null ? "nothing opens" : next.toString(), next != null && next.getComponent() != null
                && !next.getComponent().getClassName().endsWith("MainActivity"));
    }

    private static JsonObject me() throws Exception {
        JsonObject me = JsonParser.parseString(Screens.api("GET", "/api/v1/users/me", null)).getAsJsonObject();
        me.remove("organization");
        return me;
    }

    /** The user's photo as the stand-in serves it. */
    private static Bitmap photo() throws Exception {
        byte[] bytes = new java.net.URL(me().get("image").getAsString()).openStream().readAllBytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
