package com.selrivio.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.notifications.MessageReceivingService;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BookingServer;

/**
 * Test support: the backend stand-in on this machine with the app pointed at it, the notification
 * service's binder handed to bindService as the system would, the main looper run until the
 * background calls have answered, and the screens read and tapped by what they show.
 */
public final class Screens {
    public static final String USER = "lucia@demo.example";
    public static final String PASSWORD = "demo1234";

    private Screens() {
    }

    /** Starts a fresh backend stand-in (seed data) and points the app's API client at it. */
    public static BookingServer backend() throws Exception {
        // each test is a fresh process: the flags that the app keeps in static fields start as at launch
        com.selrivio.b2b.application.GlobalApplication.debugMode = false;
        com.selrivio.b2b.application.GlobalApplication.syncEnabled = true;
        MessageReceivingService.activity = null;
        api.client.RetrofitHolder.retrofit = null; // the API client of the test before, bound to its stopped stand-in
        com.selrivio.b2b.ui.auxiliary.SnackbarManager.instance = null; // the snackbar queue of the test before: its shown snackbar never times out, so a new one waited behind it
        BookingServer server = BookingServer.start(0);
        System.setProperty("booking.api.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        MessageReceivingService service = Robolectric.buildService(MessageReceivingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageReceivingService.class),
                service.onBind(new Intent(app, MessageReceivingService.class)));
        return server;
    }

    /**
     * Signs in as a new user would: the first-login screen looks up the organisation of the e-mail,
     * opens the native login screen, which signs in and opens MainActivity, returned here.
     */
    public static MainActivity signIn() throws Exception {
        return signIn(USER, PASSWORD);
    }

    public static MainActivity signIn(String user, String password) throws Exception {
        Activity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        settle();
        ((TextView) first.findViewById(R.id.emailuser)).setText(user);
        click(first.findViewById(R.id.email_sign_in_button));
        Activity login = next(first);
        ((TextView) login.findViewById(R.id.emailuser)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.email_sign_in_button));
        return (MainActivity) next(login);
    }

    /** Builds and shows the activity that the given one started last, or null when it started none. */
    public static Activity next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        return next;
    }

    /** Runs the main looper (advancing its clock, so that debounced taps count) while the background calls answer. */
    public static void settle() throws InterruptedException {
        // at least 30 rounds, and on until 10 rounds in a row had no request out (a loaded machine answers later), up to 20 s;
        // the clock stands while a request is out, so a slow answer does not age what the screen shows (a snackbar's time)
        int quiet = 0;
        for (int i = 0; i < 30 || (i < 250 && quiet < 10); i++) {
            if (requestsRunning()) shadowOf(Looper.getMainLooper()).idle(); else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
            quiet = requestsRunning() ? 0 : quiet + 1;
        }
    }

    /** Draws the views under root for a second of frames, as the screen does: animations that advance while drawn (a pager's page change) run to their end. */
    public static void frames(View root) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle();
    }

    private static boolean requestsRunning() {
        retrofit2.Retrofit retrofit = api.client.RetrofitHolder.retrofit;
        return retrofit != null && retrofit.callFactory() instanceof okhttp3.OkHttpClient
                && ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0;
    }

    /** The texts that the visible views under root show, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Sends one request to the stand-in as the demo user would from another device (signed in over HTTP),
     * e.g. to hold a booking before the screens are opened; returns the answer's body.
     */
    public static String api(String method, String path, String body) throws Exception {
        String login = call("POST", "/api/v1/login", null, "{\"email\":\"" + USER + "\",\"password\":\"" + PASSWORD + "\"}");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().get("token").getAsString();
        return call(method, path, token, body);
    }

    private static String call(String method, String path, String token, String body) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("booking.api.url") + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        java.io.InputStream in = http.getResponseCode() < java.net.HttpURLConnection.HTTP_BAD_REQUEST ? http.getInputStream() : http.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The first fragment of the given class among the activity's fragments and theirs. */
    public static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches (down and up) the middle of a list's row, for lists that read taps from touch events; the row must be laid out. */
    public static void touch(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row != null && row.isShown() && !row.getGlobalVisibleRect(new android.graphics.Rect())) {
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true); // the page scrolled to it
            settle();
        }
        if (row == null || !touchable(list) || !touchable(row)) {
            throw new AssertionError("row " + position + " is not shown: " + texts(list));
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Opens the spinner as a user does and touches the row of its drop-down list that shows text. */
    public static void pick(android.widget.Spinner spinner, String text) throws InterruptedException {
        click(spinner);
        touchPopupRow(spinner.getContext(), text);
    }

    /** Opens the toolbar's overflow menu (its "more options" button) as a user does and touches the item that shows text. */
    public static void menu(Activity activity, String text) throws InterruptedException {
        List<View> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(),
                view -> view.getClass().getSimpleName().equals("OverflowMenuButton") && touchable(view) && buttons.add(view));
        if (buttons.isEmpty()) {
            throw new AssertionError("no overflow menu button is shown");
        }
        click(buttons.get(buttons.size() - 1));
        touchPopupRow(activity, text);
    }

    /** Touches (down and up) the row that shows text in a list of a shown pop-up window (a drop-down or a menu). */
    private static void touchPopupRow(android.content.Context context, String text) throws InterruptedException {
        android.view.WindowManager windows = (android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            List<View> rows = new ArrayList<>();
            collect(window, new ArrayList<>(), view -> view.getParent() instanceof android.widget.ListView && texts(view).contains(text) && rows.add(view));
            if (!rows.isEmpty() && touchable(rows.get(0))) {
                View row = rows.get(0);
                int[] at = new int[2];
                row.getLocationInWindow(at);
                float x = at[0] + row.getWidth() / 2f;
                float y = at[1] + row.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
                settle();
                return;
            }
        }
        throw new AssertionError("no pop-up row shows \"" + text + "\"");
    }

    /** Scrolls the list as a user's swipe would until a laid-out row shows text, then taps that row (lists longer than the screen). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) throws InterruptedException {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && texts(row).contains(text)) {
                tap(row, text);
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" among " + texts(list));
    }

    /** Draws the view's window once, as the display does each frame: what moves only while drawn (a pager turning its page) ends. */
    public static void frame(View view) throws InterruptedException {
        View root = view.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** Whether a user can touch the view: shown, enabled, laid out with a size, and partly inside its window. */
    public static boolean touchable(View view) {
        return view != null && view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Taps the view as a user would (scrolling it into sight first); fails when a user could not touch it. */
    public static void click(View view) throws InterruptedException {
        if (view != null && view.isShown() && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
        }
        if (!touchable(view)) {
            StringBuilder why = new StringBuilder("not touchable: " + view);
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                why.append("\n  ").append(v.getClass().getSimpleName()).append(' ').append(name(v))
                        .append(" shown=").append(v.isShown()).append(" enabled=").append(v.isEnabled()).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
            }
            throw new AssertionError(why.toString());
        }
        view.performClick();
        settle();
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The dialog shown last among those still showing (a loading dialog shown and closed later is passed over). */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps the touchable view under root that shows text (or its nearest clickable parent); fails when there is none. */
    public static void tap(View root, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()) && found.add(view));
        if (found.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\" among " + texts(root));
        }
        View target = null;
        for (View view : found) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (target == null || touchable(view)) {
                target = view;
            }
            if (touchable(view)) {
                break;
            }
        }
        click(target);
    }

    private interface Visitor {
        boolean visit(View view);
    }

    private static void collect(View view, List<String> out, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visitor != null) {
            visitor.visit(view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, visitor);
            }
        }
    }

    /** As api(method, path, body), signed in as another user of the seed (one with fixed resources, say). */
    public static String api(String user, String password, String method, String path, String body) throws Exception {
        String login = call("POST", "/api/v1/login", null, "{\"email\":\"" + user + "\",\"password\":\"" + password + "\"}");
        return call(method, path, com.google.gson.JsonParser.parseString(login).getAsJsonObject().get("token").getAsString(), body);
    }
}
