/*
 * Holds one pairing of a user email with a resource id as two plain strings; both start null and
 * change only through the setters, which store the given value without any check.
 */
package com.selrivio.b2b.data.models.editsupervisedbooking.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class AssignationInfoList {
    @a_2
    @c_2("userEmail")
    private String userEmail;
    @a_2
    @c_2("resourceId")
    private String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
