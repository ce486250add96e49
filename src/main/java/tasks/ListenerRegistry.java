/*
 * Play services tasks: the task that a continuation completes (the library's task is not public):
 * it hands the outcome to its completion source.
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistry {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public Task getTask() {
        return this.source.getTask();
    }

    public void succeed(Object result) {
        this.source.trySetResult(result);
    }

    public void fail(Exception exception) {
        this.source.trySetException(exception);
    }

    public void cancel() {
        this.source.trySetException(new java.util.concurrent.CancellationException());
    }
}
