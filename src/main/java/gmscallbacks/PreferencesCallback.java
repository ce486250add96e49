/*
 * Play services: the binder the remote service answers through; the answer completes the task
 * source.
 */
package gmscallbacks;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PreferencesCallback extends Binder {
    public final TaskCompletionSource taskSource;

    public PreferencesCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
