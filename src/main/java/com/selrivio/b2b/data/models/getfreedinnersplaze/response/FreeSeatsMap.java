/*
 * Gson model that pairs one dinningAreaRuleShift with the list of free resources returned for it;
 * instances arrive inside the freeSeatsMap list of FreeDinnerPlazes.
 */
package com.selrivio.b2b.data.models.getfreedinnersplaze.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeSeatsMap {

    /**
     * Null when the response omits the key; its type comes from the getuserbookings response
     * package.
     */
    @Expose
    @SerializedName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    /**
     * Elements are the Resource type of the createdinnerbooking request package, not the
     * FreeResource class beside this one; the list is null until parsed or set.
     */
    @Expose
    @SerializedName("freeResources")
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
