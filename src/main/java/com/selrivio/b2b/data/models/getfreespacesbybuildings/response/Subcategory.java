/*
 * Gson model of a subcategory reference with an id and a priority, settable by setters or by
 * chained with-methods that return the same instance.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Subcategory {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Boxed, so a response without priority leaves it null; compare or unbox it only after a null
     * check.
     */
    @Expose
    @SerializedName("priority")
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
