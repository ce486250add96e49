/*
 * Groups two lists, one of CreatedList entries and one of UpdatedList entries; both default to
 * null rather than empty, so callers have to tell a missing list from an empty one before
 * iterating.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreatedAndModifiedEvents {
    @Expose
    @SerializedName("createdList")
    private List<CreatedList> createdList = null;
    @Expose
    @SerializedName("updatedList")
    private List<UpdatedList> updatedList = null;

    public List<CreatedList> getCreatedList() {
        return createdList;
    }

    public List<UpdatedList> getUpdatedList() {
        return updatedList;
    }

    public void setCreatedList(List<CreatedList> createdList) {
        this.createdList = createdList;
    }

    public void setUpdatedList(List<UpdatedList> updatedList) {
        this.updatedList = updatedList;
    }
}
