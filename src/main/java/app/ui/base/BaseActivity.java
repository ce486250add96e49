/*
 * Base for activities that supply a layout id. onCreate configures the window before calling the
 * superclass, using insets controllers chosen by API level. It then inflates the layout, binds
 * annotated views with ButterKnife and creates the API client that trackEvent passes to
 * BookingUtils.
 */
package app.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.r0_2;
import androidx.appcompat.app.AppCompatActivity;

import api.client.BookingApi;

import app.dispatch.ApiClientFactory;

import app.util.BookingUtils;

import butterknife.ButterKnife;

import h0.r2_2;
import h0.s2_2;
import h0.t2_2;

import java.util.LinkedHashMap;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate finishes, so a trackEvent call before then passes null.
     */
    public BookingApi appComponent;

    public abstract int getLayoutResId();

    public final void trackEvent(String action, String actionName, String varParam1, String varParam2) {
        BookingUtils.sendBugReport(appComponent, action, actionName, varParam1, varParam2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x0.a_2.s(getWindow(), false);

        // Window insets controller, chosen by API level.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        r0_2 keyboardController = new r0_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        a.a_2 insetsController;
        // Level 30 and above wrap the window's own insets controller and also keep the window on
        // it. Levels 26 to 29 and older levels each get a separate implementation.
        if (sdkInt >= 30) {
            t2_2 api30Controller = new t2_2(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.b = window;
        } else {
            insetsController = sdkInt >= 26 ? new s2_2(window, keyboardController) : new r2_2(window, keyboardController);
        }
        insetsController.t(true);

        // A second controller is chosen by the same API-level rules to apply the second setting.
        Window window2 = getWindow();
        View decorView2 = getWindow().getDecorView();
        r0_2 keyboardController2 = new r0_2(decorView2);
        int sdkInt2 = Build.VERSION.SDK_INT;
        a.a_2 insetsController2;
        if (sdkInt2 >= 30) {
            t2_2 api30Controller = new t2_2(window2.getInsetsController(), keyboardController2);
            insetsController2 = api30Controller;
            api30Controller.b = window2;
        } else {
            insetsController2 = sdkInt2 >= 26 ? new s2_2(window2, keyboardController2) : new r2_2(window2, keyboardController2);
        }
        insetsController2.s(true);

        // The window settings are applied before super.onCreate; the layout and binding steps come
        // after it.
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        LinkedHashMap bindingCache = ButterKnife.a;
        // Binding searches the decor view, so it must follow setContentView or the layout's views
        // would not be found.
        ButterKnife.a(getWindow().getDecorView(), this);
        // Created last, so subclasses see appComponent only after super.onCreate returns.
        appComponent = ApiClientFactory.create();
    }
}
