/*
 * Response model holding a single string, accessControlType, read through a getter and written
 * through a setter. The value stays null until it is set.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class AccessControl {

    @c_2("accessControlType")
    @a_2
    private String accessControlType;

    public String getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }
}
