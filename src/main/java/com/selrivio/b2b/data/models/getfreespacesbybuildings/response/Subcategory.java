package com.selrivio.b2b.data.models.getfreespacesbybuildings.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Subcategory {

    @ExposeField
    @JsonFieldName("id")
    private String id;
    @ExposeField
    @JsonFieldName("priority")
    private Integer priority;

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
     * The priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * @param priority
     * The priority
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Subcategory withId(String id) {
        this.id = id;
        return this;
    }

    public Subcategory withPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

}
