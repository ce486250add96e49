/*
 * Registers a poster file with the vision SDK, listens for detections on the camera view, and then
 * shows a booking dialog that says whether the detected resource is free now. onCreate reads the
 * mode and booking from the intent extras, picks the poster file and creates the API client.
 * onStart sets up the window, the VisionContext, the OCR engine and the detection listener;
 * onPause, onResume and onStop pass through to the VisionView. When the organization asks for
 * Wi-Fi presence validation, booking waits until Wi-Fi is on and the GPS provider is enabled, and
 * onResume checks both again each time. showResourceDialog writes the shared time and date fields
 * that the dialog listeners and updateDurationOptions later read, so it must run before they do.
 */
package com.selrivio.b2b.recognition.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.calendar.MultiCallback;

import androidx.core.view.WindowCompat;

import app.util.BookingUtils;

import api.client.BookingApi;

import app.booking.BookingEvent;
import app.booking.ResourceInfo;

import app.dispatch.ApiClientFactory;

import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.velrazo.vision.sdk.graphics.ArRenderer;
import com.velrazo.vision.sdk.graphics.Figure;
import com.velrazo.vision.sdk.graphics.VisionView;
import com.velrazo.vision.sdk.wrapper.VisionContext;
import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.Utils.InterfaceAdapter;
import com.selrivio.b2b.data.models.checkinfixedresource.request.CheckInFixedResourceRequest;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.localmodels.ValidationCameraType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.WeakHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FreeOrFullWorkplace extends AppCompatActivity implements ArRenderer.ArFiguresLoader {
    /**
     * Pads a number to at least two digits, e.g. 7 formats as "07" and 12 stays "12".
     */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    public TextView untilLabel;
    public Button bookingButton;
    public Button availabilityButton;
    public TextView durationTitle;
    public EditText startTimeView, dateView, durationView;
    /**
     * Date chosen in the booking dialog; showResourceDialog sets it to today, or to tomorrow when
     * the rounded start time passes 23h.
     */
    public Calendar selectedDate;
    /**
     * Start and end of the proposed booking, written by showResourceDialog; updateDurationOptions
     * reads startHour and startMinute.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public String extraString;
    /**
     * Duration choices in minutes, filled in onCreate with 15, 30 and 45.
     */
    public ArrayList durationOptions;
    public ProgressDialogFragment progressDialog;
    public CustomErrorDialogFragment errorDialog;
    /**
     * Parts of selectedDate kept separately; monthValue counts January as 1 because Calendar.MONTH
     * counts from 0.
     */
    public int dayOfMonth;
    public int monthValue;
    public int yearValue;
    public BookingEvent selectedBooking;
    /**
     * Absolute path of the first file found in the application's data directory; empty means none
     * was found, and onCreate then finishes the screen.
     */
    public String posterFilePath;
    public VisionView visionView;
    public Figure figure;
    /**
     * Read from the GLOBAL_PREFERENCES entry USE_MULTITHREADING, default true, and handed to the
     * vision context as asynchronous detection.
     */
    public boolean useMultithreading;
    public ImageView closeButton;
    /**
     * Enabled in onStart and disabled in onDestroy.
     */
    public CameraOrientationListener orientationListener;
    private boolean detectionListenerAdded = false;
    public LottieAnimationView splashAnimation;
    public LinearLayout orientationWarningLayout;
    public DateTimeZone timeZone;
    public ConstraintLayout uiContainer;
    public BookingApi bookingApi;
    public TextView floorView;
    public WorkplaceHandler workplaceHandler;
    public ConstraintLayout bookingTimeLayout;
    public TextView statusText;
    public ImageView statusImage;
    /**
     * Replaced in onCreate by the EXTRA_MODE extra when extras exist; only EXTRA_MODE_CHECK and
     * EXTRA_MODE_CHECK_FIXED_RESOURCE read a selected booking and poster code, and only
     * EXTRA_MODE_BOOKING requires a building.
     */
    public String mode = "EXTRA_MODE_BOOKING";
    /**
     * Cleared when the activity started with request code 9 returns without RESULT_OK.
     */
    public boolean pendingResult = false;
    public String postercode = "";
    /**
     * Category of the resource last read (WORKSTATION, SPACE...), set from the status response.
     */
    public String category;
    /**
     * Kept so onResume can hide the location and Wi-Fi dialogs once their condition is met; each
     * show call replaces the stored reference with a new dialog.
     */
    public AlertDialog locationDialog = null;
    public AlertDialog wifiDialog = null;

    /**
     * Does nothing while the activity is finishing. Without Wi-Fi presence validation the resource
     * dialog opens at once. With it, Wi-Fi off leads to the Wi-Fi dialog first, and GPS off leads
     * to the location dialog. The resource dialog opens only when both are on. The order means GPS
     * is never checked while Wi-Fi is off.
     */
    public static void checkPresenceAndShowBooking(FreeOrFullWorkplace freeOrFullWorkplace, String resourcePosterCode, ResponseResource response) {
        if (!freeOrFullWorkplace.isFinishing()) {
            if (!freeOrFullWorkplace.requiresWifiPresenceValidation()) {
                freeOrFullWorkplace.showResourceDialog(resourcePosterCode, response);
            } else if (!((WifiManager) freeOrFullWorkplace.getApplicationContext().getSystemService("wifi")).isWifiEnabled()) {
                freeOrFullWorkplace.showWifiDialog();
            } else if (freeOrFullWorkplace.isGpsEnabled()) {
                freeOrFullWorkplace.showResourceDialog(resourcePosterCode, response);
            } else {
                freeOrFullWorkplace.showLocationPermissionDialog();
            }
        }
    }

    /**
     * The parking slot is tried before the workstation, so if both carry the same poster code the
     * parking slot is returned; the result is null when neither is stored or neither matches.
     */
    public static ResourceInfo findFixedResource(FreeOrFullWorkplace freeOrFullWorkplace, String resourcePosterCode) {
        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
        if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot().getPosterCode().equals(resourcePosterCode)) {
            return fixedParkingSlot.getParkingSlot();
        }
        if (fixedWorkstation == null || !fixedWorkstation.getWorkstation().getPosterCode().equals(resourcePosterCode)) {
            return null;
        }
        return fixedWorkstation.getWorkstation();
    }

    /**
     * True only when the resource, its subcategory and the subcategory looked up by id all exist
     * and that subcategory has shifts; any missing link gives false.
     */
    public static boolean isShiftSubcategory(ResponseResource responseResource) {
        boolean isShifts = false;
        if (responseResource != null && responseResource.getResource() != null && responseResource.getResource().getSubcategory() != null) {
            Subcategory subcategory = BookingUtils.getSubcategoryById(responseResource.getResource().getSubcategory().getId());
            if (subcategory != null && subcategory.getShifts()) {
                isShifts = subcategory.getShifts();
            }
        }
        return isShifts;
    }

    /**
     * The dialog is not cancelable, so it stays until one of its two buttons is pressed; it is
     * stored in locationDialog so onResume can hide it once GPS is on.
     */
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FreeOrFullWorkplace.this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_permisos_ubicacion_desc))
                .setTitle(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_permisos_ubicacion))
                .setCancelable(false)
                .setPositiveButton(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_permisos_ubicacion_action_one),
                        new DialogActionListener(1, FreeOrFullWorkplace.this))
                .setNegativeButton(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_permisos_ubicacion_action_two),
                        new DialogConfirmListener(0, FreeOrFullWorkplace.this));
        FreeOrFullWorkplace.this.locationDialog = builder.create();
        if (!FreeOrFullWorkplace.this.locationDialog.isShowing()) {
            FreeOrFullWorkplace.this.locationDialog.show();
        }
        // -1 and -2 are AlertDialog's positive and negative button ids; the colors are set after
        // show because the buttons are looked up only after the dialog is shown.
        Button positiveButton = FreeOrFullWorkplace.this.locationDialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
        Button negativeButton = FreeOrFullWorkplace.this.locationDialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
    }

    /**
     * Same pattern as the location dialog, for turning Wi-Fi on; both buttons use
     * OcrSettingsClickListener, told apart by the 0 or 1 passed to it.
     */
    public final void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FreeOrFullWorkplace.this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_conexion_wifi_desc))
                .setTitle(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_conexion_wifi))
                .setCancelable(false)
                .setPositiveButton(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_conexion_wifi_action_one),
                        new OcrSettingsClickListener(FreeOrFullWorkplace.this, 0))
                .setNegativeButton(FreeOrFullWorkplace.this.getResources().getString(R.string.activa_conexion_wifi_action_two),
                        new OcrSettingsClickListener(FreeOrFullWorkplace.this, 1));
        FreeOrFullWorkplace.this.wifiDialog = builder.create();
        if (!FreeOrFullWorkplace.this.wifiDialog.isShowing()) {
            FreeOrFullWorkplace.this.wifiDialog.show();
        }
        Button positiveButton = FreeOrFullWorkplace.this.wifiDialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
        Button negativeButton = FreeOrFullWorkplace.this.wifiDialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
    }

    /**
     * Shows the progress dialog before the call is queued. The request body carries only
     * campoPoster as the resource id, and the stored token goes into a Bearer authorization
     * header. The response is handled asynchronously by the MultiCallback.
     */
    public final void checkInFixedResource(String campoPoster) {
        showProgressDialog(true);
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        CheckInFixedResourceRequest resource = new CheckInFixedResourceRequest();
        resource.setResourceId(campoPoster);
        bookingApi.checkInFixedResource("Bearer " + authToken.getToken(), "ANDROID/3.11.7", resource)
                .enqueue(new MultiCallback(2, this));
    }

    /**
     * Returns whether the organization's presence validation setting equals the Wi-Fi validation
     * type. When it does, a side effect follows: the fine and coarse location permission names go
     * through w.f_2.a, and if either result is not 0, both are requested with request code 1,
     * which onRequestPermissionsResult handles. Because onResume calls this method, the request
     * can repeat on every resume until both results are 0.
     */
    public final boolean requiresWifiPresenceValidation() {
        ModulesOrganization modulesResponse = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        boolean z = false;
        // z stays false when the module settings are absent, so an organization without them never
        // requires Wi-Fi validation.
        if (modulesResponse != null && modulesResponse.getPresenceValidation().equals(ValidationCameraType.WIFI_PRESENCE_VALIDATION.getType())) {
            z = true;
        }
        if (z) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
            }
        }
        return z;
    }

    /**
     * Builds and shows the booking dialog for a resolved resource and overwrites the shared
     * booking fields each time. It proposes today's date, a start time rounded up to the next slot
     * and a default end time. It then marks the resource free or busy from its free flag and the
     * rule's opening hours. The duration field gets a click listener only when the rule does not
     * force all-day bookings.
     */
    public final void showResourceDialog(String posterCode, ResponseResource resource) {
        DialogHolder dialog = new DialogHolder(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setOnDismissListener(new OcrDismissListener(this, dialog));
        bookingButton = (Button) dialog.findViewById(R.id.btnBooking);
        android.support.v4.media.session.d_2.D(bookingButton, true);
        bookingButton.setOnClickListener(new CancellationConfirmListener(this, dialog, posterCode, resource));
        availabilityButton = (Button) dialog.findViewById(R.id.btnAvailability);
        android.support.v4.media.session.d_2.z(availabilityButton);
        availabilityButton.setOnClickListener(new ResourceDetailClickListener(this, dialog, resource));
        ((ImageView) dialog.findViewById(R.id.img_close))
                .setOnClickListener(new ActionClickListener(this, 0, dialog));
        untilLabel = (TextView) dialog.findViewById(R.id.labeluntil);
        durationTitle = (TextView) dialog.findViewById(R.id.label_duration_title);
        durationView = (EditText) dialog.findViewById(R.id.durationToShowView1);
        // The date, start and duration fields are EditTexts used only for display: they are not
        // focusable and allow no cursor or long press, so the keyboard never opens for them.
        durationView.setClickable(false);
        durationView.setFocusable(false);
        durationView.setActivated(false);
        durationView.setCursorVisible(false);
        durationView.setLongClickable(false);
        // False when the resource or its rule is missing, so the duration picker stays clickable
        // in that case.
        boolean allDayBookings;
        if (resource.getResource() != null && resource.getResource().getResourceRule() != null) {
            allDayBookings = resource.getResource().getResourceRule().getAllDayBookings();
        } else {
            allDayBookings = false;
        }
        if (!allDayBookings) {
            durationView.setOnClickListener(new TimePickerClickListener(this, resource));
        }
        dateView = (EditText) dialog.findViewById(R.id.dateView1);
        dateView.setClickable(false);
        dateView.setFocusable(false);
        dateView.setActivated(false);
        dateView.setCursorVisible(false);
        dateView.setLongClickable(false);
        // Starts as today; the rounding below may move it to tomorrow.
        selectedDate = Calendar.getInstance();
        dateView.setText(BookingUtils.formatDateMillis(selectedDate.getTime().getTime()));
        dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH);
        monthValue = selectedDate.get(Calendar.MONTH) + 1;
        yearValue = selectedDate.get(Calendar.YEAR);
        startTimeView = (EditText) dialog.findViewById(R.id.startTimeView1);
        startTimeView.setClickable(true);
        startTimeView.setFocusable(false);
        startTimeView.setActivated(false);
        startTimeView.setCursorVisible(false);
        startTimeView.setLongClickable(false);
        Calendar now = Calendar.getInstance();
        Subcategory subcategory;
        int interval;
        boolean shifts;
        // Shift subcategories use 30-minute slots; all others use 15-minute slots.
        if (resource.getResource().getSubcategory() != null
                && (subcategory = BookingUtils.getSubcategoryById(resource.getResource().getSubcategory().getId())) != null
                && subcategory.getShifts()) {
            interval = 30;
            shifts = true;
        } else {
            interval = 15;
            shifts = false;
        }
        // Round the start time up to the next slot, moving to the next day after 23h
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // slot is the index of the next slot in the hour. With 15-minute slots at 10:37, 37/15+1 =
        // 3, so the start is 10:45. At 10:50 the index is 4, which equals slotsPerHour, so the
        // start becomes 11:00.
        int slot = now.get(Calendar.MINUTE) / interval + 1;
        int slotsPerHour = 60 / interval;
        if (slot >= slotsPerHour) {
            // At 23:50 the hour becomes 24, so the date and its stored parts move to tomorrow and
            // the start becomes 00:00.
            if (++hour > 23) {
                selectedDate = Calendar.getInstance();
                selectedDate.add(Calendar.DAY_OF_MONTH, 1);
                dateView.setText(BookingUtils.formatDateMillis(selectedDate.getTime().getTime()));
                dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH);
                monthValue = selectedDate.get(Calendar.MONTH) + 1;
                yearValue = selectedDate.get(Calendar.YEAR);
                hour = 0;
            }
            slot = 0;
        }
        int minute = slot * interval;
        startTimeView.setText(BookingUtils.formatTime(hour, minute));
        startHour = hour;
        startMinute = minute;
        // Default end time: one slot later for shifts, one hour later otherwise
        if (shifts) {
            now.add(Calendar.MINUTE, interval);
        } else {
            now.add(Calendar.HOUR, 1);
        }
        // Worked from the current time, not from the rounded start. Without shifts at 10:37, one
        // hour later is 11:37 and 37/15+1 = 3, so the end is 11:45. With shifts at 10:20, the time
        // becomes 10:50 and 50/30+1 = 2, which reaches slotsPerHour, so the end is 11:00.
        endHour = now.get(Calendar.HOUR_OF_DAY);
        endMinute = now.get(Calendar.MINUTE) / interval + 1;
        if (endMinute >= slotsPerHour) {
            if (++endHour > 23) {
                endHour = 23;
                endMinute = slotsPerHour - 1;
            } else {
                endMinute = 0;
            }
        }
        endMinute *= interval;
        durationView.setText(BookingUtils.formatTime(endHour, endMinute));
        statusImage = (ImageView) dialog.findViewById(R.id.statusBooking);
        statusText = (TextView) dialog.findViewById(R.id.estadotxtBooking);
        bookingTimeLayout = (ConstraintLayout) dialog.findViewById(R.id.layouthorareserva);
        Calendar current = Calendar.getInstance();
        boolean withinOpeningHours = true;
        if (resource.getResource().getResourceRule() != null) {
            // The rule's start and end are parsed as millisecond values.
            long ruleStart = Long.valueOf(resource.getResource().getResourceRule().getStartTime());
            long ruleEnd = Long.valueOf(resource.getResource().getResourceRule().getEndTime());
            // The rule times are stored as UTC times of day
            Calendar utcCalendar = Calendar.getInstance();
            // Reading in UTC takes the hour and minute as stored, whatever the device zone is.
            utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcCalendar.setTimeInMillis(ruleStart);
            int ruleStartHour = utcCalendar.get(Calendar.HOUR_OF_DAY);
            int ruleStartMinute = utcCalendar.get(Calendar.MINUTE);
            utcCalendar.setTimeInMillis(ruleEnd);
            int ruleEndHour = utcCalendar.get(Calendar.HOUR_OF_DAY);
            int ruleEndMinute = utcCalendar.get(Calendar.MINUTE);
            // Only the rule's hour and minute are applied to today's local calendar. For example, a
            // rule start of 28800000 ms reads as 08:00 UTC and becomes 08:00 today.
            Calendar openingTime = Calendar.getInstance();
            openingTime.set(Calendar.HOUR_OF_DAY, ruleStartHour);
            openingTime.set(Calendar.MINUTE, ruleStartMinute);
            Calendar closingTime = Calendar.getInstance();
            closingTime.set(Calendar.HOUR_OF_DAY, ruleEndHour);
            closingTime.set(Calendar.MINUTE, ruleEndMinute);
            // Both bounds are inclusive, so the exact opening and closing minutes count as within
            // hours.
            withinOpeningHours = !current.before(openingTime) && !current.after(closingTime);
        }
        // The resource shows as free only when its flag says free and the current time is inside
        // opening hours. Otherwise the booking time block, the until label and the booking button
        // are hidden, and the availability button is restyled.
        if (resource.getIsFree() && withinOpeningHours) {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_iconocheckverde));
            statusText.setText(getResources().getString(R.string.disponibleahora));
            bookingTimeLayout.setVisibility(View.VISIBLE);
            untilLabel.setVisibility(View.VISIBLE);
            DateTime freeUntil = new DateTime(DateTimeZone.getDefault()).withMillis(resource.getFreeUntil());
            // The free-until hour and minute are appended after the label's existing text.
            untilLabel.append(" " + BookingUtils.formatTime(freeUntil.getHourOfDay(), freeUntil.getMinuteOfHour()));
            bookingButton.setVisibility(View.VISIBLE);
            // With all-day bookings the duration title is hidden and the field shows the all-day
            // text instead of an end time.
            if (allDayBookings) {
                durationTitle.setVisibility(View.GONE);
                durationView.setText(getResources().getString(R.string.camera_alldaybooking));
            }
        } else {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_iconoeliminarrojo));
            // Outside opening hours the text reads not available even when the resource is free;
            // inside hours a busy resource reads as occupied now.
            if (!withinOpeningHours) {
                statusText.setText(getResources().getString(R.string.not_available));
            } else {
                statusText.setText(getResources().getString(R.string.ocupadoahora));
            }
            bookingTimeLayout.setVisibility(View.GONE);
            untilLabel.setVisibility(View.GONE);
            bookingButton.setVisibility(View.GONE);
            android.support.v4.media.session.d_2.D(availabilityButton, true);
            availabilityButton.setTextColor(getResources().getColor(R.color.white));
        }
        floorView = (TextView) dialog.findViewById(R.id.floorView);
        TextView areaView = (TextView) dialog.findViewById(R.id.areaView);
        TextView locationView = (TextView) dialog.findViewById(R.id.locationView);
        floorView.setText(resource.getResource().getName());
        android.support.v4.media.session.d_2.F(floorView);
        if (resource.getResource().getSubcategory() != null) {
            resource.getResource().getSubcategory().getShifts();
        }
        // Runs after startHour and startMinute are set above, because it depends on them.
        updateDurationOptions();
        dialog.show();
    }

    @Override
    public final void loadFigures() {
    }

    /**
     * Skipped while the activity is finishing. The dialog is cancelable and gets
     * NavigationClickListener and ClickActionListener as its positive and negative actions. It
     * must run on the main thread; showErrorOnUiThread takes care of that.
     */
    public final void showErrorDialog(String title, String message, String subtitle) {
        if (!isFinishing()) {
            ErrorDialogConfig config = new ErrorDialogConfig();
            config.title = title;
            config.message = message;
            config.subtitle = subtitle;
            config.positiveAction = new NavigationClickListener(0, FreeOrFullWorkplace.this);
            config.cancelable = true;
            config.negativeAction = new ClickActionListener(0, FreeOrFullWorkplace.this);
            errorDialog = CustomErrorDialogFragment.newInstance(config);
            errorDialog.show(getSupportFragmentManager(), "CustomDialogFragment");
        }
    }

    /**
     * Shows or dismisses a single progress dialog, found by the tag progressDialog, so repeated
     * show calls never stack a second one. Off the main thread the request goes to
     * ProgressDialogRunnable through runOnUiThread. The Thread object there serves only as a
     * Runnable: its run method runs the wrapped runnable on the UI thread without starting a new
     * thread.
     */
    public final void showProgressDialog(boolean shouldShow) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (shouldShow) {
                FragmentManager fm = getSupportFragmentManager();
                progressDialog = (ProgressDialogFragment) fm.findFragmentByTag("progressDialog");
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogFragment();
                    progressDialog.show(fm, "progressDialog");
                }
            } else {
                progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("progressDialog");
                if (progressDialog != null) {
                    // The dialog's timer is cancelled before dismissal.
                    progressDialog.cancelTimer();
                    progressDialog.dismiss();
                }
            }
        } else {
            runOnUiThread(new Thread(new ProgressDialogRunnable(this, shouldShow)));
        }
    }

    /**
     * Uses the generic error title and an empty subtitle, and can be called from any thread.
     */
    public final void showError(String errorMsg) {
        showErrorOnUiThread(getResources().getString(R.string.error_title), errorMsg, "");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            this.pendingResult = false;
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is the window flag that keeps the screen on while the camera view is showing.
        getWindow().addFlags(128);
        setContentView(R.layout.graphics_activity);
        SharedPreferences settings = getSharedPreferences("GLOBAL_PREFERENCES", MODE_PRIVATE);
        this.useMultithreading = settings.getBoolean("USE_MULTITHREADING", true);
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        // Screens below the large size class are locked to portrait; large and extra-large screens
        // keep their default orientation.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.timeZone = DateTimeZone.getDefault();
        bookingApi = ApiClientFactory.create();

        File flagsDirectory = new File(GlobalApplication.getDataDirectory());
        // Takes the first entry of listFiles; File does not promise any order, so when several
        // files exist, which one is picked depends on the file system.
        if (flagsDirectory.list() != null && flagsDirectory.list().length > 0) {
            this.posterFilePath = (flagsDirectory.listFiles())[0].getAbsolutePath();
        } else {
            this.posterFilePath = "";
        }
        if (this.posterFilePath.equals("")) {
            setResult(0);
            finish();
        }
        // An InterfaceAdapter is registered for BookingEvent before the bookingselected extra, a
        // JSON string, is read into a BookingEvent in the check modes.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(BookingEvent.class, new InterfaceAdapter<BookingEvent>());
        Gson gson = gsonBuilder.create();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mode = extras.getString("EXTRA_MODE", "EXTRA_MODE_BOOKING");
            // Both check modes read the booking to check and its poster code; booking mode reads
            // neither.
            if (this.mode.equals("EXTRA_MODE_CHECK") || this.mode.equals("EXTRA_MODE_CHECK_FIXED_RESOURCE")) {
                this.selectedBooking = (BookingEvent) gson.fromJson(extras.getString("bookingselected", ""),
                        new TypeToken<BookingEvent>() {
                        }.getType());
                this.postercode = extras.getString("postercode", "");
                extras.getString("BUILDINGCAMERASELECTED", "");
            }
        }
        // Booking mode needs a building: the stored current workstation building, or else the
        // first building of the user's resources. With neither, the screen returns 0 and finishes.
        if (this.mode.equals("EXTRA_MODE_BOOKING")) {
            Building camera = userHawkPreferences.getActualBuildingWorkstation();
            if (camera == null) {
                UserResources resources = GlobalApplication.userResources;
                if (resources == null || resources.getBuildings() == null || resources.getBuildings().isEmpty()) {
                    camera = null;
                } else {
                    camera = (Building) resources.getBuildings().get(0);
                }
                if (camera == null) {
                    setResult(0);
                    finish();
                }
            }
        }
        this.workplaceHandler = new WorkplaceHandler(this, Looper.getMainLooper());
        // Offered durations of 15, 30 and 45 minutes, matching the 00:15 to 00:45 labels in
        // updateDurationOptions.
        durationOptions = new ArrayList<>();
        durationOptions.add(15);
        durationOptions.add(30);
        durationOptions.add(45);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraOrientationListener cameraOrientationListener = this.orientationListener;
        if (cameraOrientationListener != null) {
            cameraOrientationListener.disable();
        }
    }

    @Override
    public final void onPause() {
        // visionView is assigned in onStart, which the lifecycle always runs before onResume,
        // onPause and onStop.
        this.visionView.onPause();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (1 == i) {
            if ((iArr == null || iArr.length <= 0 || iArr[0] != 0) && (iArr == null || iArr.length <= 1 || iArr[1] != 0)) {
                setResult(0);
                finish();
                return;
            }
            return;
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onResume() {
        // Checks the presence conditions again on every resume. With Wi-Fi on, the Wi-Fi dialog is
        // hidden, and the location dialog is shown or hidden according to the GPS state. With
        // Wi-Fi off, a new Wi-Fi dialog is shown. Nothing happens when Wi-Fi validation is not
        // required.
        super.onResume();
        this.visionView.onResume();
        if (!requiresWifiPresenceValidation()) {
            return;
        }

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager.isWifiEnabled()) {
            if (this.wifiDialog != null && this.wifiDialog.isShowing()) {
                this.wifiDialog.hide();
            }

            if (!isGpsEnabled()) {
                showLocationPermissionDialog();
            } else if (this.locationDialog != null && this.locationDialog.isShowing()) {
                this.locationDialog.hide();
            }
        } else {
            showWifiDialog();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // WindowInsetsControllerCompat picks the controller for the API level.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.setAppearanceLightStatusBars(true);
        Window window2 = getWindow();
        View decorView2 = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController2 = new WindowInsetsControllerCompat(window2, decorView2);
        insetsController2.setAppearanceLightNavigationBars(true);
        // Camera mode DRAW_AR, with asynchronous detection following the stored multithreading
        // setting; the context is set before initWrapper and the poster push below.
        VisionContext context = new VisionContext(this, true);
        context.cameraMode = VisionContext.CameraMode.DRAW_AR;
        context.asyncDetection = this.useMultithreading;
        VisionWrapper.setContext(context);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.graphics_activity_layout);
        this.uiContainer = (ConstraintLayout) findViewById(R.id.ui_container);
        this.visionView = (VisionView) findViewById(R.id.vision_view_id);
        this.closeButton = (ImageView) findViewById(R.id.imageViewClose);
        TextView textView = (TextView) findViewById(R.id.textView_warning_orientation);
        this.splashAnimation = (LottieAnimationView) findViewById(R.id.animation_client_splash);
        this.orientationWarningLayout = (LinearLayout) findViewById(R.id.layout_warning_orientation);
        ConstraintLayout constraintLayout = this.uiContainer;
        InsetsPaddingAdapter insetsPaddingAdapter = new InsetsPaddingAdapter();
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsPaddingAdapter);
        UserInfo userInfo = GlobalApplication.getUserInfo();
        Log.i("VISION", "ONSTART2");

        // The renderer receives this activity, which implements ArRenderer.ArFiguresLoader.
        this.visionView.setPostRenderer(new ArRenderer(this));

        Log.d("FreeOrFullWorkplace", "Postercode: PRELOADING");
        VisionWrapper.initWrapper();
        File file = new File(this.posterFilePath);
        if (!file.exists()) {
            try {
                FileInputStream open = new FileInputStream(file);
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bArr);
                fileOutputStream.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The poster is registered by its path before any OCR engine is chosen.
        VisionWrapper.pushPoster(file.getPath(), 178257225L);
        boolean hasTrainedDictionaries = VisionWrapper.hasDictionaryTraining();
        String ocrModelType = userInfo.getOcrType();
        // For the VELRAZO type, switchToVelrazoOCR is used only when dictionary training exists,
        // with Tesseract as the fallback. TESSERACT always uses Tesseract. Any other type closes
        // the screen with 0.
        switch (ocrModelType) {
            case "VELRAZO":
                if (hasTrainedDictionaries) {
                    VisionWrapper.switchToVelrazoOCR();
                } else {
                    VisionWrapper.switchToTesseractOCR();
                }
                break;
            case "TESSERACT":
                VisionWrapper.switchToTesseractOCR();
                break;
            default:
                setResult(0);
                finish();
                break;
        }

        // OCR is initialized only after an engine has been selected above.
        VisionWrapper.initializeOCR();
        if (!this.detectionListenerAdded) {
            this.visionView.addOnModelDetectedListener(new ModelDetectionListener(this));
            this.detectionListenerAdded = true;
        }

        this.closeButton.setOnClickListener(new MultiActionClickListener(0, this));

        // A new listener is created and enabled on each start; onDestroy disables the one stored
        // last.
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        CameraOrientationListener cameraOrientationListener = new CameraOrientationListener(this, this);
        this.orientationListener = cameraOrientationListener;
        cameraOrientationListener.enable();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.visionView.onStop();
    }

    public final void showErrorOnUiThread(String title, String errorMsg, String subtitle) {
        // On the main thread it calls showErrorDialog directly; otherwise it passes the same
        // title, message and subtitle to DeferredActionRunnable through runOnUiThread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showErrorDialog(title, errorMsg, subtitle);
        } else {
            runOnUiThread(new Thread(new DeferredActionRunnable(this, title, errorMsg, subtitle, 0)));
        }
    }

    /**
     * The presence check needs a connected Wi-Fi network: the server validates its BSSID.
     */
    public final boolean isValidWifi() {
        return GlobalApplication.getWifiBssid(this) != null;
    }

    /**
     * Only the GPS provider is checked, so with network location alone this returns false.
     */
    public final boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService("location");
        if (!locationManager.isProviderEnabled("gps")) {
            return false;
        }
        return true;
    }

    /**
     * Chooses duration labels so that a booking ends within the day. Any start hour other than 23
     * offers 00:15, 00:30 and 00:45.
     */
    public final void updateDurationOptions() {
        String[] options = new String[0];
        if (startHour != 23) {
            options = new String[]{"00:15", "00:30", "00:45"};
        } else {
            // At 23h only durations that end before midnight are offered
            int minute = startMinute;
            // For example, a 23:15 start offers 00:15 and 00:30, ending at 23:30 and 23:45. A
            // 23:30 start offers only 00:15. 23:45, or any minute other than 0, 15 or 30, leaves
            // the list empty.
            if (minute != 0) {
                if (minute != 15) {
                    if (minute != 30) {
                        if (minute == 45) {
                            options = new String[0];
                        }
                    } else {
                        options = new String[]{"00:15"};
                    }
                } else {
                    options = new String[]{"00:15", "00:30"};
                }
            } else {
                options = new String[]{"00:15", "00:30", "00:45"};
            }
        }
        new ArrayList<>(Arrays.asList(options));
    }
}
