/*
 * Holds one cancellation reason record that Gson reads from JSON, filling the fields by reflection
 * through their @SerializedName keys, while @Keep stops code shrinking from renaming or removing
 * the class. The four audit fields are typed Object, so Gson stores whatever JSON value arrives
 * there: a string, a number as Double, a nested object as a map, or null. An instance turned into
 * text shows only its reason.
 */
package com.selrivio.b2b.data.models.reasoncancellation.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReasonCancellation
{

    /**
     * Being Object, these audit values give callers no type; they must check and cast whatever
     * Gson produced before using them.
     */
    @Expose
    @SerializedName("createdBy")
    private Object createdBy;

    @Expose
    @SerializedName("createdDate")
    private Object createdDate;


    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("lastModifiedBy")
    private Object lastModifiedBy;

    @Expose
    @SerializedName("lastModifiedDate")
    private Object lastModifiedDate;

    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The empty constructor lets Gson and other callers create an instance first and fill it
     * through the setters.
     */
    public ReasonCancellation() {
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public Object getLastModifiedBy() {
        return lastModifiedBy;
    }

    public Object getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(Object lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the reason field itself, so a record whose reason is null gives null here rather
     * than the text "null".
     */
    @Override
    public String toString() {
        return this.reason;
    }

    /**
     * Arguments run in a different order from the fields: the four audit values first, then id,
     * reason and status, with organizationId last. Positional callers must follow this order,
     * because swapping two String arguments still compiles.
     */
    public ReasonCancellation(Object createdBy, Object createdDate,
                              Object lastModifiedBy, Object lastModifiedDate, String id,
                              String reason, String status, String organizationId) {
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModifiedDate = lastModifiedDate;
        this.id = id;
        this.reason = reason;
        this.status = status;
        this.organizationId = organizationId;
    }
}
