package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import o9.a_2;
import o9.c_2;

@Keep
public class Resource {



    @a_2
    @c_2("id")
    private String id;



    @a_2
    @c_2("name")
    private String name;



    @a_2
    @c_2("phone")
    private String phone;



    @a_2
    @c_2("floor")
    private Floor floor;



    @a_2
    @c_2("capacity")
    private Integer capacity;



    @a_2
    @c_2("approachable")
    private Boolean approachable;



    @a_2
    @c_2("subcategory")
    private Subcategory subcategory;



    @a_2
    @c_2("visible")
    private Boolean visible;



    @a_2
    @c_2("posterCode")
    private String posterCode;



    @a_2
    @c_2("mapCoordinates")
    private MapCoordinates mapCoordinates;



    public Boolean getApproachable() {
        return approachable;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
