package com.selrivio.b2b.data.models.getfreedinnersplaze.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class FreeSeatsMap {

    @ExposeField
    @JsonFieldName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    @ExposeField
    @JsonFieldName("freeResources")
    private List<Resource> freeResources = null;

    /**
     * @return
     * The dinningAreaRuleShift
     */
    public DinningAreaRuleShift getDinningAreaRuleShift() {
        return dinningAreaRuleShift;
    }

    /**
     * @param dinningAreaRuleShift
     * The dinningAreaRuleShift
     */
    public void setDinningAreaRuleShift(DinningAreaRuleShift dinningAreaRuleShift) {
        this.dinningAreaRuleShift = dinningAreaRuleShift;
    }

    /**
     * @return
     * The freeResources
     */
    public List<Resource> getFreeResources() {
        return freeResources;
    }

    /**
     * @param freeResources
     * The freeResources
     */
    public void setFreeResources(List<Resource> freeResources) {
        this.freeResources = freeResources;
    }

}
