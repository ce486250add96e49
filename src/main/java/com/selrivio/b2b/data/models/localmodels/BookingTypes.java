/*
 * Names three booking events, START, CHECKIN and EXPIRATION, each paired with text equal to its
 * constant name.
 */
package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

@Keep
public enum BookingTypes {
    START("START"), CHECKIN("CHECKIN"), EXPIRATION("EXPIRATION");
    private final String type;

    BookingTypes(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
