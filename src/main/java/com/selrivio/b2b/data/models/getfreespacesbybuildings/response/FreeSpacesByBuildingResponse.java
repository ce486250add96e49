/*
 * Reply of getFreeSpacesByBuildings: the free spaces of the buildings asked for.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FreeSpacesByBuildingResponse {
    @Expose
    @SerializedName("freeResources")
    private List<FreeResource> freeResources;

    public List<FreeResource> getFreeResources() {
        return freeResources;
    }
}
