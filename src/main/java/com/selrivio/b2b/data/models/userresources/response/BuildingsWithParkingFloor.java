/*
 * Carries a reduced view of a building: id, name, address, organization, access flag, status and
 * parking rule. Gson reads it from JSON, or the seven-argument constructor fills it. It shares the
 * Address, Organization and ParkingRule types with Building but has no lazy lookups and no equals
 * override. Two instances are therefore equal only when they are the same object.
 */
package com.selrivio.b2b.data.models.userresources.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BuildingsWithParkingFloor {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("organization")
    private Organization organization;

    @Expose
    @SerializedName("userCanAccess")
    private Boolean userCanAccess;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("parkingRule")
    private ParkingRule parkingRule;

    /**
     * Gson uses a no-argument constructor when one exists; this one leaves every field null until
     * it is filled.
     */
    public BuildingsWithParkingFloor() {
    }

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored name as it is, which can be null, whereas Building.getName falls back to
     * an empty string.
     */
    public String getName() {
        return name;
    }

    public Organization getOrganization() {
        return organization;
    }

    public ParkingRule getParkingRule() {
        return parkingRule;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A boxed Boolean, so it is null when the JSON omits the key; unbox it only after a null
     * check.
     */
    public Boolean getUserCanAccess() {
        return userCanAccess;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setParkingRule(ParkingRule parkingRule) {
        this.parkingRule = parkingRule;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCanAccess(Boolean userCanAccess) {
        this.userCanAccess = userCanAccess;
    }

    /**
     * Stores the arguments one to one in the order id, name, address, organization, userCanAccess,
     * status, parkingRule. The objects are kept by reference.
     */
    public BuildingsWithParkingFloor(String _id, String _name, Address _address, Organization _organization, Boolean _userCanAccess, String _status, ParkingRule _parkingRule) {
        this.id             = _id;
        this.name           = _name;
        this.address        = _address;
        this.organization   = _organization;
        this.userCanAccess  = _userCanAccess;
        this.status         = _status;
        this.parkingRule    = _parkingRule;
    }
}
