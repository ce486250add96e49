/*
 * Wraps one BookingApi in a public final field, fixed at construction.
 */
package app.holder2;

import api.client.BookingApi;

public final class ResourceHolder {
    public final BookingApi wrapped;

    public ResourceHolder(BookingApi bookingApi) {
        this.wrapped = bookingApi;
    }
}
