/*
 * Reply of getFreeWorkstations and getFreeFixedWorkstations: the free workstations.
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FreeWorkstationResponse {
    /**
     * Each element is a FreeWorkstation, whose selection flags start as false when it is created
     * through its no-argument constructor.
     */
    @Expose
    @SerializedName("freeResources")
    private List<FreeWorkstation> freeResources;

    /**
     * Returns the parsed list itself, or null if the key is absent.
     */
    public List<FreeWorkstation> getFreeResources() {
        return freeResources;
    }
}
