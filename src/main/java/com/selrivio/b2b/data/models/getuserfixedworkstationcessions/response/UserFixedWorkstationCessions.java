package com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class UserFixedWorkstationCessions {
    @a_2
    @c_2("cessions")
    private List<CessionWorkstation> cessionWorkstations = null;

    public List<CessionWorkstation> getCessions() {
        return cessionWorkstations;
    }

    public void setCessions(List<CessionWorkstation> cessionWorkstations) {
        this.cessionWorkstations = cessionWorkstations;
    }
}
