package com.selrivio.b2b.data.models.getfreedinnersplaze.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class FreeResource {

    @ExposeField
    @JsonFieldName("approachable")
    private Boolean approachable;
    @ExposeField
    @JsonFieldName("floor")
    private Floor floor;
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
    @JsonFieldName("subcategory")
    private Subcategory subcategory;
    @ExposeField
    @JsonFieldName("visible")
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
