/*
 * Wraps a single list of Resource objects from the createdinnerbooking request package under the
 * c_2 key freeResources, read and replaced through a getter and setter.
 */
package com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckDinnerFreeByShiftResponse {

    /**
     * Starts null rather than empty, so callers must null-check before iterating; the getter
     * returns the stored list itself.
     */
    @Expose
    @SerializedName("freeResources")
    private List<Resource> freeResources = null;

    public List<Resource> getFreeResources() {
        return freeResources;
    }

    public void setFreeResources(List<Resource> freeResources) {
        this.freeResources = freeResources;
    }
}
