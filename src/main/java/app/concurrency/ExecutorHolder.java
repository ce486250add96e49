/*
 * Holds one process-wide cached thread pool, created when the class loads, plus a per-instance
 * executor field that starts out null.
 */
package app.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
