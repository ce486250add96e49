/*
 * Gson-mapped office user group: name, id, type, building, and counts of users, workstations,
 * spaces and dining-area seats. It fills the IUserGroup contract through the shared accessors; the
 * three count fields beyond it are reachable only through this class. Counts are boxed Integers,
 * so each stays null when its key is absent rather than defaulting to 0.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserOfficeGroup implements IUserGroup {

    @Expose
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as the raw string from the JSON.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Null when absent, so unboxing it without a check throws.
     */
    @Expose
    @SerializedName("usersInGroup")
    private Integer usersInGroup;
    @Expose
    @SerializedName("buildingId")
    private String buildingId;
    @Expose
    @SerializedName("workstationsInGroup")
    private Integer workstationsInGroup;
    @Expose
    @SerializedName("spacesInGroup")
    private Integer spacesInGroup;
    /**
     * The key must match the JSON spelling exactly, including "dinning", or Gson leaves the field
     * null.
     */
    @Expose
    @SerializedName("dinningAreaSeatsInGroups")
    private Integer dinningAreaSeatsInGroups;


    /**
     * Gson creates instances through this no-argument constructor, then fills the fields from
     * JSON.
     */
    public UserOfficeGroup() {
    }


    @Override
    public String getBuildingId() {
        return buildingId;
    }

    public Integer getDinningAreaSeatsInGroups() {
        return dinningAreaSeatsInGroups;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public Integer getSpacesInGroup() {
        return spacesInGroup;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Integer getUsersInGroup() {
        return usersInGroup;
    }

    public Integer getWorkstationsInGroup() {
        return workstationsInGroup;
    }

    @Override
    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setDinningAreaSeatsInGroups(Integer dinningAreaSeatsInGroups) {
        this.dinningAreaSeatsInGroups = dinningAreaSeatsInGroups;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setSpacesInGroup(Integer spacesInGroup) {
        this.spacesInGroup = spacesInGroup;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUsersInGroup(Integer usersInGroup) {
        this.usersInGroup = usersInGroup;
    }

    public void setWorkstationsInGroup(Integer workstationsInGroup) {
        this.workstationsInGroup = workstationsInGroup;
    }
}
