/*
 * Outcome of a backend request as a view model publishes it: the request either got a response
 * (SUCCESS, whatever its HTTP code), failed with an error, or was cancelled.
 */
package app.network;

import retrofit2.Response;

public final class RequestResult {
    public enum Status {
        SUCCESS,
        ERROR,
        CANCELLED
    }

    public final Status status;
    public final Response response;
    public final Throwable error;

    public RequestResult(Status status, Response response, Throwable error) {
        this.status = status;
        this.response = response;
        this.error = error;
    }
}
