/*
 * AndroidX loader: one background load of a loading.ForbiddenRunnable loader (the library's task is
 * not public). DispatchRunnable kind 3 delivers its result and marks it FINISHED.
 */
package loader;

import java.util.concurrent.atomic.AtomicBoolean;

import loading.ForbiddenRunnable;

public final class LoadTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final ForbiddenRunnable loader;
    public volatile TaskStatus status = TaskStatus.PENDING;

    public LoadTask(ForbiddenRunnable loader) {
        this.loader = loader;
    }
}
