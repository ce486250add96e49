/*
 * Holds one locked-calendar entry as Gson reads it: who created and last changed it and when, the
 * resource id, a year and a days string. GetResourceConfigurationResponse.getLockedCalendarsArray
 * reads year and days, parsing the year as an integer and the days as comma-separated day-of-year
 * numbers within that year.
 */
package com.selrivio.b2b.data.models.getresourceconfiguration.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class LockedCalendars {

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    /**
     * Boxed Long, so it stays null when the JSON omits it.
     */
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    /**
     * Comma-separated day-of-year numbers with no spaces, such as "1,32"; a null value makes
     * getLockedCalendarsArray throw when it splits.
     */
    @Expose
    @SerializedName("days")
    private String days;

    @Expose
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;

    @Expose
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;

    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    /**
     * Kept as text, but must parse as an integer year for getLockedCalendarsArray to build dates.
     */
    @Expose
    @SerializedName("year")
    private String year;

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getDays() {
        return days;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getYear() {
        return year;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
