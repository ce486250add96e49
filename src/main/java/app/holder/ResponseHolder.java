/*
 * Immutable wrapper that holds one ResourceInfo, exposed as the response.
 */
package app.holder;

import app.booking.ResourceInfo;

public final class ResponseHolder {

    public final ResourceInfo response;

    public ResponseHolder(ResourceInfo resourceInfo) {
        this.response = resourceInfo;
    }
}
