/*
 * Holds four settings for one organization id: two free-text values, externalSynchronization and
 * presenceValidation, and one Boolean, employeeSearch. Besides the plain accessors, the
 * four-argument constructor fills every field in the order id, externalSynchronization,
 * employeeSearch, presenceValidation. The empty constructor leaves every field null.
 */
package com.selrivio.b2b.data.models.checkfindslotavailability.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ModulesOrganization {

    @Expose
    @SerializedName("organizationId")
    private String organizationId;
    /**
     * Kept as a String rather than a Boolean, so this class places no limit on its allowed values.
     */
    @Expose
    @SerializedName("externalSynchronization")
    private String externalSynchronization;
    /**
     * Null means the value was never set; comparing with Boolean.TRUE treats null as false, while
     * unboxing null throws NullPointerException.
     */
    @Expose
    @SerializedName("employeeSearch")
    private Boolean employeeSearch;
    @Expose
    @SerializedName("presenceValidation")
    private String presenceValidation;

    public Boolean getEmployeeSearch() {
        return employeeSearch;
    }

    public String getExternalSynchronization() {
        return externalSynchronization;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPresenceValidation() {
        return presenceValidation;
    }

    public void setEmployeeSearch(Boolean employeeSearch) {
        this.employeeSearch = employeeSearch;
    }

    public void setExternalSynchronization(String externalSynchronization) {
        this.externalSynchronization = externalSynchronization;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPresenceValidation(String presenceValidation) {
        this.presenceValidation = presenceValidation;
    }

    public ModulesOrganization() {
    }

    public ModulesOrganization(String organizationId, String externalSynchronization, Boolean employeeSearch, String presenceValidation) {
        this.organizationId = organizationId;
        this.externalSynchronization = externalSynchronization;
        this.employeeSearch = employeeSearch;
        this.presenceValidation = presenceValidation;
    }
}
