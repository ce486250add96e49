/*
 * Play services tasks: a continuation that returns a task, run on the outcome of the task before
 * it; the outcome of the returned task completes registry.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ListenerTask implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final ListenerRegistry registry;
    public final Continuation continuation;

    public ListenerTask(ListenerRegistry registry, Continuation continuation) {
        this.registry = registry;
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object result) {
        this.registry.succeed(result);
    }

    @Override
    public void onFailure(Exception exception) {
        this.registry.fail(exception);
    }

    @Override
    public void onCanceled() {
        this.registry.cancel();
    }
}
