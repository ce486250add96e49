/*
 * Gson-mapped parking user group with name, id, type, building, user count and parking-slot count.
 * It fills the IUserGroup contract like the office group, adding only the slot count. Boxed counts
 * stay null when the JSON omits them.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserParkingGroup implements IUserGroup {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("usersInGroup")
    private Integer usersInGroup;
    @Expose
    @SerializedName("buildingId")
    private String buildingId;
    /**
     * Null when the key is absent, so callers should check before unboxing.
     */
    @Expose
    @SerializedName("parkingSlotsInGroup")
    private Integer parkingSlotsInGroup;


   /**
    * Left empty so Gson can build the object and then set its fields.
    */
   public UserParkingGroup(){

    }

    @Override
    public String getBuildingId() {
        return buildingId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Reachable only through this class, not through IUserGroup.
     */
    public Integer getParkingSlotsInGroup() {
        return parkingSlotsInGroup;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Integer getUsersInGroup() {
        return usersInGroup;
    }

    @Override
    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setParkingSlotsInGroup(Integer parkingSlotsInGroup) {
        this.parkingSlotsInGroup = parkingSlotsInGroup;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUsersInGroup(Integer usersInGroup) {
        this.usersInGroup = usersInGroup;
    }
}
