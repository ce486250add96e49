/*
 * Identifies the resource of a check-in booking by id and carries two flags, approachable and
 * visible, which Gson decodes from the matching JSON keys.
 */
package com.selrivio.b2b.data.models.checkinbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {
    @Expose
    @SerializedName(value = "id")
    private String id;
    /**
     * These are Boolean wrappers rather than primitives, so each flag has three states: true,
     * false, or null when the JSON omits it. Unboxing a null into boolean throws
     * NullPointerException.
     */
    @Expose
    @SerializedName(value = "approachable")
    private Boolean approachable;
    @Expose
    @SerializedName(value = "visible")
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
    }

    public String getId() {
        return id;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Resource(String id, Boolean approachable, Boolean visible) {
        this.id = id;
        this.approachable = approachable;
        this.visible = visible;
    }

    public Resource() {
    }
}
