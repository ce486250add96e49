/*
 * Holds the BookingApi service that the view models and the session reach the backend through.
 * The service is replaced when the login flow stores a new endpoint.
 */
package api;

import api.client.BookingApi;

public final class ApiServiceHolder {
    public BookingApi service;

    public ApiServiceHolder() {
    }

    public ApiServiceHolder(BookingApi service) {
        this.service = service;
    }
}
