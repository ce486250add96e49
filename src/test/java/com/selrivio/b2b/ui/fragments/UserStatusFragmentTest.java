/*
 * Drives the profile's status calendar through MainActivity and checks each result against what
 * the backend stores, read back over GET /api/v2/users/me/workingstatus. Each test signs in and
 * opens the calendar. It then taps today's cell, which thisMonthsDay finds among the month grid's
 * day texts. Inside the add dialog, choose picks a spinner option by sending a down and an up
 * touch to the matching drop-down row. exceptions turns the stored exceptions into one comparable
 * string of "date status" pairs, so every assertion on the backend is a plain string equality.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UserStatusFragmentTest {
    /**
     * Profile "Estado": on the month calendar today's day opens its status, "Añadir" adds the organisation's status
     * "Teletrabajo" for it, then the day shows it as the user's own and deletes it; the stand-in holds each step.
     */
    @Test
    public void addsAndDeletesAStatusOnTheCalendar() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Estado");
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(List.of("Oficina", "Teletrabajo", "Ausencia")));
        LocalDate today = LocalDate.now();

        // Today's number is looked up again on every pass because each dialog works on the
        // calendar's current cells. The dialog this tap opens is the one that offers Añadir.
        Screens.click(thisMonthsDay(root, today.getDayOfMonth()));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Añadir");
        View add = Screens.dialog().getWindow().getDecorView();
        Screens.click(add.findViewById(R.id.custom_dialog_add_status_spinner_type));
        choose("Teletrabajo");
        Screens.tap(add, "Guardar");
        // The backend's PATCH swaps the status the app sends for the organisation's matching
        // status object, so the description reads Teletrabajo. The startDate must be text equal to
        // LocalDate's yyyy-MM-dd form of today.
        assertEquals("[" + today + " Teletrabajo]", exceptions());

        Screens.click(thisMonthsDay(root, today.getDayOfMonth()));
        View day = Screens.dialog().getWindow().getDecorView();
        assertTrue(Screens.texts(day).toString(), Screens.texts(day).containsAll(List.of("Teletrabajo", "Definido por ti")));
        Screens.tap(day, "Eliminar");
        // Two Eliminar taps are needed: the first is in the day dialog, and the second is in the
        // dialog that the first one opens.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Eliminar");
        // The backend's DELETE removes the exception by its id and the user, so the user's list is
        // empty again.
        assertEquals("[]", exceptions());
    }

    /**
     * A day that holds a status gets another one through "Añadir": the overwrite question's "Guardar" saves it in
     * place of the first.
     */
    @Test
    public void overwritesTheStatusOfADay() throws Exception {
        Screens.backend();
        MainActivity main = ProfileSignIn.signIn();
        View root = main.getWindow().getDecorView();
        Screens.tap(root, "Mi perfil");
        Screens.tap(root, "Estado");
        LocalDate today = LocalDate.now();
        // The second pass adds Ausencia to the same day that already holds Teletrabajo. Its
        // Guardar therefore brings up the overwrite question instead of saving.
        for (String status : List.of("Teletrabajo", "Ausencia")) {
            Screens.click(thisMonthsDay(root, today.getDayOfMonth()));
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Añadir");
            View add = Screens.dialog().getWindow().getDecorView();
            Screens.click(add.findViewById(R.id.custom_dialog_add_status_spinner_type));
            choose(status);
            Screens.tap(add, "Guardar");
        }
        // The backend matches an exception by user and startDate and updates that entry in place.
        // Only one entry remains, now with the new status.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Guardar");
        assertEquals("[" + today + " Ausencia]", exceptions());
    }

    /** The day cell of the shown month with that number (the days of the months before and after show before and after it). */
    private static View thisMonthsDay(View root, int number) {
        List<View> cells = new ArrayList<>();
        collect(root.findViewById(R.id.calendarView), String.valueOf(number), cells);
        // The same number can show twice, once in this month and once among the neighbouring
        // months' days. Days before this month sit at the grid's start and are high numbers, while
        // days after it sit at the end and are low. So a number below 15 takes the first match and
        // any other takes the last. For example, a 3 that also appears after the month's end is
        // still this month's when taken as cells.get(0).
        View cell = number < 15 ? cells.get(0) : cells.get(cells.size() - 1);
        // The day text itself is not the clickable view, so the loop climbs the parents up to the
        // first clickable ancestor, the cell.
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    /**
     * Depth-first walk that collects, in layout order, each calendarDayText view whose whole text
     * equals text. A search for "1" therefore does not pick up "11" or "21".
     */
    private static void collect(View view, String text, List<View> out) {
        if (view.getId() == R.id.calendarDayText && text.equals(((android.widget.TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** Touches the option that shows text in the spinner's open drop-down list. */
    private static void choose(String text) throws Exception {
        // The spinner must have been clicked first: its drop-down is the latest popup that
        // Robolectric records for the application.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = listIn(popup.getContentView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).contains(text) && Screens.touchable(row)) {
                // getLeft and getTop are relative to the list, so the point is the row's centre in
                // the list's own coordinates. A down followed by an up 10 ms later counts as a tap
                // on that row.
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
                Screens.settle();
                return;
            }
        }
        // No laid-out row shows the text, so the test fails and reports the texts that the list
        // does show.
        throw new AssertionError("no option \"" + text + "\" among " + Screens.texts(list));
    }

    /**
     * Depth-first search for the first ListView inside the popup's content. It returns null when
     * the content holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The user's own status days as the stand-in holds them: start date and status. */
    private static String exceptions() throws Exception {
        // Without range parameters the route keeps every exception of the signed-in user, because
        // its bounds default to "" and "9999".
        JsonArray list = JsonParser.parseString(Screens.api("GET", "/api/v2/users/me/workingstatus", null)).getAsJsonObject()
                .getAsJsonArray("userWorkingStatusExceptions");
        List<String> out = new ArrayList<>();
        // Each entry becomes "startDate description". A Teletrabajo day becomes "yyyy-MM-dd
        // Teletrabajo", and the list's toString wraps the entries in brackets with ", " between
        // them.
        list.forEach(e -> out.add(e.getAsJsonObject().get("startDate").getAsString() + " "
                + e.getAsJsonObject().getAsJsonObject("workingStatus").get("description").getAsString()));
        return out.toString();
    }
}
