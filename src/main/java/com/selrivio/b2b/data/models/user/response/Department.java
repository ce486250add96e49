/*
 * Carries a department's id and name together with a nested Organization_ object, mapped from the
 * JSON keys id, name and organization. Every field stays null when its key is missing from the
 * response.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Department {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("organization")
    private Organization_ organization;

    /**
     * Gson uses this no-argument constructor, then writes the fields directly without calling the
     * setters.
     */
    public Department() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Organization_ getOrganization() {
        return organization;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(Organization_ organization) {
        this.organization = organization;
    }

    public Department(String id, String name, Organization_ organization) {
        this.id = id;
        this.name = name;
        this.organization = organization;
    }
}
