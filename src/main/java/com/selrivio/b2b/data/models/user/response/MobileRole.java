/*
 * The role of a user in the mobile app, by id and name.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MobileRole {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MobileRole() {
    }

    /** Only the id is known, e.g. a booking's creator rule given as an id. */
    public MobileRole(String id) {
        this.id = id;
    }
}
