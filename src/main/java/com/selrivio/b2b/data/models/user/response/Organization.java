/*
 * An organization as the backend sends it with a user: its id, name and the modules it has switched on.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organization {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("modules")
    private ModulesOrganization modules;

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

    public ModulesOrganization getModules() {
        return modules;
    }

    public void setModules(ModulesOrganization modules) {
        this.modules = modules;
    }

    public Organization() {
    }

    /** Only the id is known, e.g. a booking's creator rule given as an id. */
    public Organization(String id) {
        this.id = id;
    }
}
