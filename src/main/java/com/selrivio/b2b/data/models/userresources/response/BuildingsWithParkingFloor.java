package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class BuildingsWithParkingFloor {

    @ExposeField
    @JsonFieldName("id")
    private String id;

    @ExposeField
    @JsonFieldName("name")
    private String name;

    @ExposeField
    @JsonFieldName("address")
    private Address address;

    @ExposeField
    @JsonFieldName("organization")
    private Organization organization;

    @ExposeField
    @JsonFieldName("userCanAccess")
    private Boolean userCanAccess;

    @ExposeField
    @JsonFieldName("status")
    private String status;

    @ExposeField
    @JsonFieldName("parkingRule")
    private ParkingRule parkingRule;

    public BuildingsWithParkingFloor() {
    }

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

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
