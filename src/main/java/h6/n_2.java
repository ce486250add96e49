/*
 * Upload scheduler of the folded-in transport runtime: i is the event store whose dropped-event
 * counts TaskDispatcher clears after a metrics upload.
 */
package h6;

import store.EventStore;

public final class n_2 {
    public final EventStore i;

    public n_2(EventStore i) {
        this.i = i;
    }
}
