/*
 * Immutable wrapper holding one ResourceInfo as the request.
 */
package app.holder;

import app.booking.ResourceInfo;

public final class RequestHolder {

    public final ResourceInfo request;

    public RequestHolder(ResourceInfo resourceInfo) {
        this.request = resourceInfo;
    }
}
