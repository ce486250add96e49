/*
 * Play services tasks: the task that a continuation completes (the library's task is not public).
 * The outcome goes to its completion source; canceled records a cancellation.
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public class TaskImpl<TResult> {
    public final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    public boolean canceled;

    public Task<TResult> getTask() {
        return this.source.getTask();
    }

    public void setResult(TResult result) {
        this.source.trySetResult(result);
    }

    public void setException(Exception exception) {
        this.source.trySetException(exception);
    }

    public void setCanceled() {
        this.canceled = true;
        this.source.trySetException(new CancellationException());
    }
}
