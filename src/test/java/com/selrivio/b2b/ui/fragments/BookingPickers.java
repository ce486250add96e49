package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.MapView;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.booking.ResourceInfo;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the booking forms, used as a user does: working days from the run's clock, the
 * calendar and time pickers, the free resource's info dialog, a place on the floor map, and the
 * bookings that the stand-in then holds.
 */
public final class BookingPickers {
    private BookingPickers() {
    }

    /** The first Monday-to-Friday day after the given one (the seed's buildings have no holidays). */
    public static LocalDate nextWorkingDay(LocalDate day) {
        do {
            day = day.plusDays(1);
        } while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY);
        return day;
    }

    /** Drags the shown bottom sheet up by its top edge, as a user pulls it open. */
    static void pullUp(Dialog dialog) throws InterruptedException {
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        View root = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        float x = sheet.getWidth() / 2f, y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }

    /** In the shown calendar: pulls it open, goes to the day's month with the arrow, taps the day, then "Aceptar". */
    public static void pickDay(LocalDate day) throws InterruptedException {
        Dialog calendar = dialog();
        pullUp(calendar);
        View root = calendar.getWindow().getDecorView();
        String month = day.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
        String title = month.substring(0, 1).toUpperCase() + month.substring(1) + " " + day.getYear();
        for (int i = 0; i < 3 && !texts(root).contains(title); i++) {
            click(root.findViewById(R.id.custom_dialog_calendar_img_next_month));
        }
        // the month shows the days of its first and last weeks that fall in the months beside it:
        // a late day's number is also among the first week's, an early day's among the last week's
        List<View> cells = new ArrayList<>();
        collectDays(root.findViewById(R.id.custom_dialog_calendar_calendarView), String.valueOf(day.getDayOfMonth()), cells);
        click(day.getDayOfMonth() > 14 ? cells.get(cells.size() - 1) : cells.get(0));
        tap(root, "Aceptar");
    }

    private static void collectDays(View view, String number, List<View> cells) {
        if (view instanceof TextView && view.getId() == R.id.calendarDayText && number.equals(((TextView) view).getText().toString())) {
            View cell = view; // the day's cell: its nearest clickable parent
            while (!cell.isClickable()) {
                cell = (View) cell.getParent();
            }
            cells.add(cell);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), number, cells);
            }
        }
    }

    /** In the shown time picker: AM or PM on the clock face, then the hour and minute typed in its keyboard mode, then "Aceptar". */
    static void pickTime(int hour, int minute) throws InterruptedException {
        View root = dialog().getWindow().getDecorView();
        click(platformView(root, hour < 12 ? "am_label" : "pm_label"));
        click(platformView(root, "toggle_mode"));
        ((TextView) platformView(root, "input_hour")).setText(String.valueOf(hour % 12 == 0 ? 12 : hour % 12));
        ((TextView) platformView(root, "input_minute")).setText(String.format(Locale.ROOT, "%02d", minute));
        tap(root, "Aceptar");
    }

    private static View platformView(View root, String name) {
        return root.findViewById(root.getResources().getIdentifier(name, "id", "android"));
    }

    /** The tapped free resource's info dialog (shown before the loading view, so not the latest dialog). */
    static Dialog infoDialog() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DialogHolder && shown.isShowing()) {
                return shown;
            }
        }
        throw new AssertionError("no resource info dialog is shown");
    }

    /** Touches the floor map where it draws the named resource. */
    static void tapOnMap(MapView map, String name) throws InterruptedException {
        for (ResourceInfo resource : map.getaData()) {
            if (name.equals(resource.getName())) {
                MapCoordinates c = resource.getMapCoordinates();
                PointF p = MapView.transformCoordBitmapToTouch(map, (c.getTopLeftX() + c.getBottomRightX()) / 2f, (c.getTopLeftY() + c.getBottomRightY()) / 2f);
                if (!touchable(map)) {
                    throw new AssertionError("the map is not shown");
                }
                long t = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
                settle();
                return;
            }
        }
        throw new AssertionError(name + " is not on the map");
    }

    /** The days (run's zone) on which the stand-in holds a booking of the demo user for the resource, between from and to. */
    public static List<LocalDate> bookedDays(String resourceId, LocalDate from, LocalDate to) throws Exception {
        List<LocalDate> days = new ArrayList<>();
        String answer = api("GET", "/api/v2/user/bookings?rangeStartDate=" + from + "&rangeEndDate=" + to.plusDays(1), null);
        for (JsonElement booking : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("userIsOrganizer")) {
            if (resourceId.equals(booking.getAsJsonObject().getAsJsonObject("resource").get("id").getAsString())) {
                days.add(Instant.ofEpochMilli(booking.getAsJsonObject().get("startDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
            }
        }
        return days;
    }
}
