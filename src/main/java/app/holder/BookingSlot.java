/*
 * Immutable pair of an integer index and the ResourceInfo entry it refers to.
 */
package app.holder;

import app.booking.ResourceInfo;

public final class BookingSlot {

    public final int index;
    public final ResourceInfo entry;

    public BookingSlot(int index, ResourceInfo resourceInfo) {
        this.index = index;
        this.entry = resourceInfo;
    }
}
