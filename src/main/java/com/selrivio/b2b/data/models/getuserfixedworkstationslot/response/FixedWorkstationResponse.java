package com.selrivio.b2b.data.models.getuserfixedworkstationslot.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class FixedWorkstationResponse {
    @a_2
    @c_2("workstation")
    private FixedWorkstation fixedWorkstation;

    public FixedWorkstation getFixedWorkstation() {
        return fixedWorkstation;
    }

    public void setFixedWorkstation(FixedWorkstation fixedWorkstation) {
        this.fixedWorkstation = fixedWorkstation;
    }
}
