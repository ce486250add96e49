/*
 * Play services tasks: the executor that runs a continuation's listeners at once, on the thread
 * that completes the task (the library's is not public).
 */
package tasks;

import java.util.concurrent.Executor;

public final class ImmediateExecutor {
    public static final Executor defaultExecutor = Runnable::run;
}
