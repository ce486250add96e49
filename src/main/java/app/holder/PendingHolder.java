/*
 * Holder with a fixed id and a mutable ResourceInfo state that stays null until set.
 */
package app.holder;

import app.booking.ResourceInfo;

public final class PendingHolder {

    public final int id;
    public ResourceInfo state;

    public PendingHolder(int id) {
        this.id = id;
    }
}
