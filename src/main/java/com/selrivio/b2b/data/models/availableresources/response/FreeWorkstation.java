/*
 * One free workstation of a getFreeWorkstations reply, as the booking, map and list screens keep
 * it (also built from other resources and stored as JSON under FREE_LOCATIONS).
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;

import java.util.List;

@Keep
public class FreeWorkstation extends FreeResource {

    /** The availability of this resource on each searched date (the results kept by FreeResource). */
    public List<Result> getFreeResults() {
        return getResult();
    }

    public void setFreeResults(List<Result> freeResults) {
        setResult(freeResults);
    }
}
