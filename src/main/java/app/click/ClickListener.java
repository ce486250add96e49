/*
 * Debounces clicks across every instance. The first click closes one shared static flag and posts
 * a task that reopens it on the main looper. Any click handled before that task runs is dropped,
 * whichever listener receives it.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ClickListener implements View.OnClickListener {
    public static final EnableClicksTask enableClicksTask = new EnableClicksTask();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean clickEnabled = true;

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(enableClicksTask);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View view);
}
