/*
 * One free workstation of a getFreeWorkstations reply, as the booking, map and list screens keep
 * it (also built from other resources and stored as JSON under FREE_LOCATIONS).
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.List;

@Keep
public class FreeWorkstation extends FreeResource {

    /** The screen's selection state, which FreeResource does not keep. */
    private Boolean selected = false;
    private Boolean manualSelected = false;
    private UserInfo assignedContact;

    @Override
    public Boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public Boolean isManualSelected() {
        return manualSelected;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {
        this.manualSelected = manualSelected;
    }

    @Override
    public UserInfo getAssignedContact() {
        return assignedContact;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {
        this.assignedContact = assignedContact;
    }

    /** The availability of this resource on each searched date (the results kept by FreeResource). */
    public List<Result> getFreeResults() {
        return getResult();
    }

    public void setFreeResults(List<Result> freeResults) {
        setResult(freeResults);
    }
}
