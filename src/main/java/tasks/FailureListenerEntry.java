/*
 * A failure listener registered on a task, guarded by lock; ActivityStateHolder's default mode
 * hands it the task's exception.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListenerEntry {

    public final Object lock = new Object();
    public OnFailureListener listener;

    public FailureListenerEntry(OnFailureListener listener) {
        this.listener = listener;
    }
}
