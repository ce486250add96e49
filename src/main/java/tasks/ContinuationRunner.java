/*
 * Play services tasks: a continuation and the task that its result completes (the library's pair
 * is not public); DispatchRunnable's default kind runs it on the finished task.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;

public final class ContinuationRunner {
    public final Continuation continuation;
    public final TaskImpl completion;

    public ContinuationRunner(Continuation continuation, TaskImpl completion) {
        this.continuation = continuation;
        this.completion = completion;
    }
}
