/*
 * Reply of getBuildingContactInfo: the building's contact person.
 */
package com.selrivio.b2b.data.models.getbuildingcontactinformation.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read only: the three fields have getters but no setters, so Gson fills them by reflection.
 */
@Keep
public class GetBuildingContactInfoResponse {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Kept as the string the server sends; each of the three fields is null when its key is
     * missing.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
