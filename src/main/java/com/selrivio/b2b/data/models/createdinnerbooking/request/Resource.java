/*
 * Describes the bookable resource attached to a booking: identity, display and contact strings, a
 * cost, visibility flags, and nested map-coordinate, floor and subcategory objects taken from
 * other response packages. Gson fills the fields by serialized key through the empty constructor,
 * and the setters and getters store and return values unchanged, so every field may be null. The
 * boxed Double and Boolean types keep missing JSON values distinguishable from zero or false.
 */
package com.selrivio.b2b.data.models.createdinnerbooking.request;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource
{
    /**
     * Boxed Double: null when the key is absent or null, so null-check it before arithmetic. The
     * all-fields constructor does not set it.
     */
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    /**
     * Boolean, not boolean, so approachable and visible each have three states; using one directly
     * in an if condition throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Gson builds instances through this constructor; all twelve fields start null.
     */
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

    /**
     * Takes ten of the twelve fields. costPerHour and status stay null until their setters run, so
     * getStatus() on a Resource built here returns null.
     */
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
