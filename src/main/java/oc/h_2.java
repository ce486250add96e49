/*
 * kotlinx.coroutines: a dispatcher that runs its queued tasks on the dispatcher k (the library's
 * class is internal; smallest form its caller compiles against): L() takes the next task.
 */
package oc;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class h_2 extends CoroutineDispatcher {
    public CoroutineDispatcher k;

    public abstract Runnable L();
}
