package com.selrivio.b2b.data.models.getfreedinnersplaze.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeResource {

    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("floor")
    private Floor floor;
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
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("visible")
    private Boolean visible;

    /**
     * @return
     * The approachable
     */
    public Boolean getApproachable() {
        return approachable;
    }

    /**
     * @param approachable
     * The approachable
     */
    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }


    /**
     * @return
     * The floor
     */
    public Floor getFloor() {
        return floor;
    }

    /**
     * @param floor
     * The floor
     */
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    /**
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     * The posterCode
     */
    public String getPosterCode() {
        return posterCode;
    }

    /**
     * @param posterCode
     * The posterCode
     */
    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    /**
     * @return
     * The subcategory
     */
    public Subcategory getSubcategory() {
        return subcategory;
    }

    /**
     * @param subcategory
     * The subcategory
     */
    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * @return
     * The visible
     */
    public Boolean getVisible() {
        return visible;
    }

    /**
     * @param visible
     * The visible
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
