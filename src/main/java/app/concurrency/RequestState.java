/*
 * A plain mutable holder with no locking. ThreadLocalBuffer gives each thread a separate instance.
 */
package app.concurrency;

import java.util.ArrayList;

/**
 * Per-thread state.
 */
public final class RequestState {
    public final ArrayList entries = new ArrayList();
    public boolean ready;
    public Object result;
    public boolean cancelled;
}
