// Stand-in for Firebase Crashlytics internals, not served by the registries here: runs a job once the task before it is done and hands on its result.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Object a(Callable<?> job, Task<?> previous) {
        return run(job);
    }

    public static Object b(Callable<?> job, Task<?> previous) {
        return run(job);
    }

    public static Object f(Callable<?> job, Task<?> previous) {
        return run(job);
    }

    public static Object g(Callable<?> job, Task<?> previous) {
        return run(job);
    }

    /** The job's own task, or a task holding its result or its exception. */
    private static Task<?> run(Callable<?> job) {
        try {
            Object result = job.call();
            return result instanceof Task ? (Task<?>) result : Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
