/*
 * Holds a resource's free status: an isFree flag, a freeUntil value and the resource itself, typed
 * as the getresourcesbyfloor Resource rather than Resource_ from this package.
 */
package com.selrivio.b2b.data.models.getstatusresource.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResponseResource {

    @Expose
    @SerializedName("freeUntil")
    private Long freeUntil;

    @Expose
    @SerializedName("isFree")
    private Boolean isFree;

    @Expose
    @SerializedName("resource")
    private Resource resource;

    /**
     * getFree and getIsFree read the same field, as do setFree and setIsFree, so a write through
     * either pair is seen by both getters.
     */
    public Boolean getFree() {
        return isFree;
    }

    public Long getFreeUntil() {
        return freeUntil;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public Resource getResource() {
        return resource;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public void setFreeUntil(Long freeUntil) {
        this.freeUntil = freeUntil;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

}
