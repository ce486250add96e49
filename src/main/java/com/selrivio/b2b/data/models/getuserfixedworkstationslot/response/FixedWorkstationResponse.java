/*
 * Wraps a response whose "workstation" key holds a whole FixedWorkstation; the nested Workstation
 * sits one level deeper, under the same key name.
 */
package com.selrivio.b2b.data.models.getuserfixedworkstationslot.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedWorkstationResponse {
    @Expose
    @SerializedName("workstation")
    private FixedWorkstation fixedWorkstation;

    public FixedWorkstation getFixedWorkstation() {
        return fixedWorkstation;
    }

    public void setFixedWorkstation(FixedWorkstation fixedWorkstation) {
        this.fixedWorkstation = fixedWorkstation;
    }
}
