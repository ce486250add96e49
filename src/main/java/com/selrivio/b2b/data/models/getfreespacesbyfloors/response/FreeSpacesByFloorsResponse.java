/*
 * Reply of getFreeSpacesByFloors: the free spaces of the floors asked for.
 */
package com.selrivio.b2b.data.models.getfreespacesbyfloors.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import java.util.List;

@Keep
public class FreeSpacesByFloorsResponse {
    /**
     * Elements are plain FreeResource, not FreeSpace, so getFreeResults is not available; the same
     * per-date results come from getResult.
     */
    @Expose
    @SerializedName("freeResources")
    private List<FreeResource> freeResources;

    /**
     * Null when the reply has no freeResources key.
     */
    public List<FreeResource> getFreeResources() {
        return freeResources;
    }
}
