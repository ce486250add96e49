package com.selrivio.b2b.data.models.createdinnerbooking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class Resource
{
    @ExposeField
    @JsonFieldName("costPerHour")
    private Double costPerHour;
    @ExposeField
    @JsonFieldName("status")
    private String status;
    @ExposeField
    @JsonFieldName("id")
    private String id;
    @ExposeField
    @JsonFieldName("name")
    private String name;
    @ExposeField
    @JsonFieldName("posterCode")
    private String posterCode;
    @ExposeField
    @JsonFieldName("phone")
    private String phone;
    @ExposeField
    @JsonFieldName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @ExposeField
    @JsonFieldName("approachable")
    private Boolean approachable;
    @ExposeField
    @JsonFieldName("floor")
    private Floor floor;
    @ExposeField
    @JsonFieldName("subcategory")
    private Subcategory subcategory;
    @ExposeField
    @JsonFieldName("visible")
    private Boolean visible;
    @ExposeField
    @JsonFieldName("image")
    private String image;

    public Resource()
    {
    }

    public Boolean getApproachable()
    {
        return approachable;
    }

    public Double getCostPerHour()
    {
        return costPerHour;
    }

    public Floor getFloor()
    {
        return floor;
    }

    public String getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public MapCoordinates getMapCoordinates()
    {
        return mapCoordinates;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPosterCode()
    {
        return posterCode;
    }

    public Subcategory getSubcategory()
    {
        return subcategory;
    }

    public Boolean getVisible()
    {
        return visible;
    }

    public void setApproachable(Boolean approachable)
    {
        this.approachable = approachable;
    }

    public void setCostPerHour(Double costPerHour)
    {
        this.costPerHour = costPerHour;
    }

    public void setFloor(Floor floor)
    {
        this.floor = floor;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates)
    {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode)
    {
        this.posterCode = posterCode;
    }

    public void setSubcategory(Subcategory subcategory)
    {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible)
    {
        this.visible = visible;
    }

    public Resource(String id, String name, String posterCode, String phone, MapCoordinates mapCoordinates, Boolean approachable, Floor floor, Subcategory subcategory, Boolean visible, String image) {
        this.id = id;
        this.name = name;
        this.posterCode = posterCode;
        this.phone = phone;
        this.mapCoordinates = mapCoordinates;
        this.approachable = approachable;
        this.floor = floor;
        this.subcategory = subcategory;
        this.visible = visible;
        this.image = image;
    }
}
