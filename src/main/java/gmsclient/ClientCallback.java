/*
 * Play services: the binder the remote service answers through; the answer completes the task
 * source.
 */
package gmsclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ClientCallback extends Binder {
    public final TaskCompletionSource taskSource;

    public ClientCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
