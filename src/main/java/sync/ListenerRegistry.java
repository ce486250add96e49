/*
 * Keeps the requests still pending; changes to pending are made while holding lock.
 */
package sync;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set pending = new HashSet();
}
