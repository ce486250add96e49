/*
 * The organization nested in a department: id, name and switched-on modules.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organization_ {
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
}
