/*
 * Maps each group kind to the type string it carries, so PARKING stands for "PARKING_MANUAL".
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

@Keep
public enum UserGroupType {

    PARKING("PARKING_MANUAL"), OFFICE("OFFICE"), SMART_PARKING("SMART_PARKING");

    private final String type;

    UserGroupType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
