package com.selrivio.b2b.data.models.getuserfixedworkstationslot.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import common.ResourceInfo;

import java.util.HashMap;
import java.util.List;

import helpers.ActivityDialogHelper;

import o9.a_2;
import o9.c_2;

@Keep
public class Workstation implements ResourceInfo {
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("floor")
    private Floor floor;
    @a_2
    @c_2("subcategory")
    private Subcategory subcategory;
    @a_2
    @c_2("group")
    private Group group;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("approachable")
    private Boolean approachable;
    @a_2
    @c_2("costPerHour")
    private Double costPerHour;
    @a_2
    @c_2("resourceRule")
    private ResourceRule resourceRule;
    @a_2
    @c_2("posterCode")
    private String posterCode;
    @a_2
    @c_2("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @a_2
    @c_2("visible")
    private Boolean visible;
    @a_2
    @c_2("image")
    private String image;

    @Override
    public Boolean getApproachable() {
        return this.approachable;
    }

    @Override
    public UserInfo getAssignedContact() {
        return null;
    }

    public Building getBuilding() {
        HashMap<String, Building> buildingsMap = GlobalApplication.buildingsMap;
        Floor floor = getFloor();

        Building result = floor != null && floor.getBuilding() != null ? (Building) ActivityDialogHelper.findBuilding(floor, buildingsMap) : null;

        return result;
    }

    @Override
    public Double getCostPerHour() {
        return this.costPerHour;
    }

    @Override
    public Floor getFloor() {
        Floor floor = this.floor;
        if (floor == null) {
            HashMap<String, Floor> floorList = GlobalApplication.floorsMap;
            return floorList.get(floor.getId());
        }

        return floor;
    }

    public String getFloorId() {
        return floor.getId();
    }

    public Group getGroup() {
        return group;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public MapCoordinates getMapCoordinates() {
        return this.mapCoordinates;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return null;
    }

    @Override
    public String getPosterCode() {
        return this.posterCode;
    }

    public ResourceRule getResourceRule() {
        return this.resourceRule;
    }

    @Override
    public List<Result> getResult() {
        return null;
    }

    public String getStatus() {
        return this.status;
    }

    @Override
    public Subcategory getSubcategory() {
        return this.subcategory;
    }

    @Override
    public Boolean getVisible() {
        return this.visible;
    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public Boolean isSelected() {
        return null;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    @Override
    public void setResult(List<Result> result) {
    }

    @Override
    public void setSelected(Boolean selected) {
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
