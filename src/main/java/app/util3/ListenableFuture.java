/*
 * Future that also accepts a listener to run on a given Executor.
 */
package app.util3;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {

    void addListener(Runnable listener, Executor executor);
}
