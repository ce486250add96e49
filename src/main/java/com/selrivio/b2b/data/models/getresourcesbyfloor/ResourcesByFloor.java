/*
 * Reply of getResourcesByFloor: the resources of a floor.
 */
package com.selrivio.b2b.data.models.getresourcesbyfloor;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ResourcesByFloor {
    /**
     * Each element is parsed as this package's Resource.
     */
    @Expose
    @SerializedName("resources")
    private List<Resource> resources;

    /**
     * Returns the list as parsed, or null if the reply has no resources key.
     */
    public List<Resource> getResources() {
        return resources;
    }
}
