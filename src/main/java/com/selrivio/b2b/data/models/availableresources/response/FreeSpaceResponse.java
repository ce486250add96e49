/*
 * Reply of getFreeSpaces: the free spaces.
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FreeSpaceResponse {
    /**
     * Each element is parsed as a FreeSpace, so it carries FreeResource's fields plus the
     * getFreeResults accessor.
     */
    @Expose
    @SerializedName("freeResources")
    private List<FreeSpace> freeResources;

    /**
     * Null when the reply has no freeResources key.
     */
    public List<FreeSpace> getFreeResources() {
        return freeResources;
    }
}
