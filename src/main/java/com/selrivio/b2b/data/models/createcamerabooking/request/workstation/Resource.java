/*
 * Identifies the workstation by posterCode alone, the only key Gson writes for it in the request.
 */
package com.selrivio.b2b.data.models.createcamerabooking.request.workstation;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {
    @Expose
    @SerializedName("posterCode")
    private String posterCode;

    /**
     * Leaves posterCode null; with default Gson settings the resource then serializes as an empty
     * object.
     */
    public Resource() {
    }

    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }


    public Resource(String posterCode) {
        this.posterCode = posterCode;
    }
}
