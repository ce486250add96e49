/*
 * Opens the camera screen FreeOrFullWorkplace in one of its modes (EXTRA_MODE_BOOKING,
 * EXTRA_MODE_CHECK, EXTRA_MODE_CHECK_FIXED_RESOURCE). f answers 3002 when no OCR dictionary is
 * stored (b), and otherwise keeps the booking, the mode and the activity in d, e and k: without
 * the camera permission it asks for it with request 123, after which MainActivity opens the screen
 * with g(d, e, k), and it answers 3001; with the permission it opens the screen at once and
 * answers 3000. g hands the mode, the booking (JSON, wrapped by InterfaceAdapter, under
 * "bookingselected") and its resource's poster code ("postercode") to the screen, whose result comes back to MainActivity as request 5 (booking
 * made) or 6 (fixed resource checked in).
 */
package com.bumptech.glide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.Utils.InterfaceAdapter;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.io.File;

import app.booking.BookingEvent;

public final class c_2 {

    public static BookingEvent d;
    public static String e;
    public static Activity k;

    /** True when the dictionary folder holds at least one file. */
    public static boolean b() {
        String[] files = new File(GlobalApplication.getDataDirectory()).list();
        return files != null && files.length > 0;
    }

    public static int f(BookingEvent booking, String mode, Activity activity) {
        if (!b()) {
            return 3002;
        }
        d = booking;
        e = mode;
        k = activity;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 123);
            return 3001;
        }
        g(booking, mode, activity);
        return 3000;
    }

    public static void g(BookingEvent booking, String mode, Activity activity) {
        Intent intent = new Intent(activity, FreeOrFullWorkplace.class);
        intent.putExtra("EXTRA_MODE", mode);
        if (booking != null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(BookingEvent.class, new InterfaceAdapter<BookingEvent>());
            intent.putExtra("bookingselected", builder.create().toJson(booking, BookingEvent.class));
            intent.putExtra("postercode", booking.getResource().getPosterCode());
        }
        int requestCode = MainActivity.defaultRequestCode;
        if ("EXTRA_MODE_BOOKING".equals(mode)) {
            requestCode = 5;
        } else if ("EXTRA_MODE_CHECK_FIXED_RESOURCE".equals(mode)) {
            requestCode = 6;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
