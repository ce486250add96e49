/*
 * The common base of the booking models that an edit or a dining booking answers with.
 */
package com.selrivio.b2b.data.models.editbooking.response.workstation;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {
    /**
     * Set by the server instead of a booking when the request was refused, for example with a
     * 4030 code; callers show it through ErrorCode when it is not null.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
