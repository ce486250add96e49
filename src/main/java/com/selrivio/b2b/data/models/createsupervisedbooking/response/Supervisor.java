/*
 * Gson model of the supervisor attached to a supervised booking, holding an id and three flags:
 * two policy acceptances and whether the supervisor can be searched.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class Supervisor {

    /**
     * All three flags are boxed. Each can be true, false, or null when the key is missing, so
     * unboxing without a check can throw NullPointerException.
     */
    @SerializedName("acceptedVelrazoPolicy")
    @Expose
    private Boolean acceptedVelrazoPolicy;
    @SerializedName("acceptedCustomPolicy")
    @Expose
    private Boolean acceptedCustomPolicy;
    @SerializedName("canBeSearched")
    @Expose
    private Boolean canBeSearched;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Gson can use this constructor to create instances before filling fields from the response.
     */
    public Supervisor() {
    }

    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public String getId() {
        return id;
    }

    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setId(String id) {
        this.id = id;
    }
}
