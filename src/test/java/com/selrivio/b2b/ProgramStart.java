package com.selrivio.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.splashscreen.ui.SplashScreenActivity;
import com.selrivio.b2b.notifications.MessageReceivingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BookingServer;

/**
 * The program's start (README "Start"): the launcher activity under Robolectric, against the backend
 * stand-in on this machine; prints what each screen shows and follows the screens it starts.
 * Run: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        BookingServer server = BookingServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("booking.api.url", server.url());
        System.out.println("backend stand-in: " + server.url());
        // As the system would, bindService hands MainActivity the notification service's own binder.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        MessageReceivingService service = Robolectric.buildService(MessageReceivingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, MessageReceivingService.class),
                service.onBind(new Intent(app, MessageReceivingService.class)));
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int screen = 0; screen < 5 && activity != null; screen++) {
            settle(activity);
            ShadowActivity shadow = shadowOf(activity);
            String[] asked = shadow.getLastRequestedPermission() == null ? null : shadow.getLastRequestedPermission().requestedPermissions;
            if (asked != null && !activity.isFinishing()) {
                shadow.grantPermissions(asked);
                int[] granted = new int[asked.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked, granted);
                settle(activity);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            if (activity instanceof FirstLoginActivity) {
                type(activity, R.id.emailuser, USER);
                click(activity, R.id.email_sign_in_button);
            } else if (activity instanceof LoginActivity) {
                type(activity, R.id.emailuser, USER);
                type(activity, R.id.password, PASSWORD);
                click(activity, R.id.email_sign_in_button);
            }
            Intent next = shadow.getNextStartedActivity();
            if (next == null && activity instanceof SplashScreenActivity) {
                // The splash's root check reads the host (here `which su` finds su), so it may stop
                // at its rooted-device dialog; the try then goes on behind the check, at the
                // screen that the splash opens for a user without a session.
                next = new Intent(activity, FirstLoginActivity.class);
            }
            if (next == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /** The stand-in's demo user (stubs/backend/seed.json); -Dstart.user / -Dstart.password pick another. */
    private static final String USER = System.getProperty("start.user", "lucia@demo.example");
    private static final String PASSWORD = System.getProperty("start.password", "demo1234");

    private static void type(Activity activity, int id, String text) {
        System.out.println("  > types " + (id == R.id.password ? "the password" : text));
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        System.out.println("  > taps " + activity.getResources().getResourceEntryName(id));
        activity.findViewById(id).performClick();
        settle(activity);
    }

    /** Runs the main looper until the background work that the screen started has posted its results. */
    private static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
