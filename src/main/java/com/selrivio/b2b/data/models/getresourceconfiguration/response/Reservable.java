/*
 * Describes one reservable item that Gson reads from the resource configuration: its id, name,
 * type, description and organization, flags for comments, quantity and delivery-time choice, and
 * two durations in milliseconds. isCommitted measures the minimum-cancellation window back from a
 * given start instant and checks the current clock against it, and compareTo sorts reservables by
 * name.
 */
package com.selrivio.b2b.data.models.getresourceconfiguration.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

@Keep
public class Reservable implements Comparable<Reservable> {

    @Expose
    @SerializedName("allowComments")
    private Boolean allowComments;

    @Expose
    @SerializedName("chooseDeliveryTime")
    private Boolean chooseDeliveryTime;

    @Expose
    @SerializedName("chooseQuantity")
    private Boolean chooseQuantity;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Primitive long, so an absent key leaves 0, which isCommitted treats as having no window.
     */
    @Expose
    @SerializedName("minimumCancellationMs")
    private long minimumCancellationMs;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    @Expose
    @SerializedName("standardDeliveryTimeMs")
    private long standardDeliveryTimeMs;

    @Expose
    @SerializedName("type")
    private String type;

    public Reservable() {
    }

    public Boolean getAllowComments() {
        return allowComments;
    }

    public Boolean getChooseDeliveryTime() {
        return chooseDeliveryTime;
    }

    public Boolean getChooseQuantity() {
        return chooseQuantity;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public long getMinimumCancellationMs() {
        return minimumCancellationMs;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public long getStandardDeliveryTimeMs() {
        return standardDeliveryTimeMs;
    }

    public String getType() {
        return type;
    }

    /**
     * from is an epoch-millisecond instant. With a positive window, returns true once now is at or
     * after from minus the window: from = 10,000,000 and a window of 3,600,000 give a threshold of
     * 6,400,000, so a current time of 7,000,000 returns true and 6,000,000 returns false. A window
     * of zero or less always returns false.
     */
    public boolean isCommitted(long from) {
        if (this.getMinimumCancellationMs() > 0) {
            return !new DateTime().isBefore(from - this.getMinimumCancellationMs());
        }
        return false;
    }

    public void setAllowComments(Boolean allowComments) {
        this.allowComments = allowComments;
    }

    public void setChooseDeliveryTime(Boolean chooseDeliveryTime) {
        this.chooseDeliveryTime = chooseDeliveryTime;
    }

    public void setChooseQuantity(Boolean chooseQuantity) {
        this.chooseQuantity = chooseQuantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinimumCancellationMs(long minimumCancellationMs) {
        this.minimumCancellationMs = minimumCancellationMs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setStandardDeliveryTimeMs(long standardDeliveryTimeMs) {
        this.standardDeliveryTimeMs = standardDeliveryTimeMs;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders by name with String's case-sensitive natural order, so "Zeta" sorts before "alpha";
     * both names must be non-null.
     */
    @Override
    public int compareTo(Reservable o) {
        return this.getName().compareTo(o.getName());
    }
}
