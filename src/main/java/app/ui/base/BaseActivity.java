/*
 * Base for activities that supply a layout id. onCreate configures the window before calling the
 * superclass, using insets controllers chosen by API level. It then inflates the layout, binds
 * annotated views with ButterKnife and creates the API client that trackEvent passes to
 * BookingUtils.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import api.client.BookingApi;

import app.dispatch.ApiClientFactory;

import app.util.BookingUtils;

import butterknife.ButterKnife;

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
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Window insets controller; WindowInsetsControllerCompat picks the implementation for the
        // API level.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.setAppearanceLightStatusBars(true);

        // A second controller applies the second setting.
        Window window2 = getWindow();
        View decorView2 = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController2 = new WindowInsetsControllerCompat(window2, decorView2);
        insetsController2.setAppearanceLightNavigationBars(true);

        // The window settings are applied before super.onCreate; the layout and binding steps come
        // after it.
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        // Binding searches the decor view, so it must follow setContentView or the layout's views
        // would not be found.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Created last, so subclasses see appComponent only after super.onCreate returns.
        appComponent = ApiClientFactory.create();
    }
}
