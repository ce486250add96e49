/*
 * Describes which features an organization has switched on. Gson deserializes it from one JSON
 * object into boxed Booleans, strings and nested config objects such as FindSlotConfig,
 * IssuesConfig, PrivacyPolicyConfig, VelrazoPrivacyPolicy and MicrosoftModulesConfig. Callers read
 * it through the getters. Every field is null when its key is absent, and only getCustomizeImages
 * substitutes a default. Some settings appear at more than one level, such as the issues flag here
 * and inside IssuesConfig, or organizationId here and in the nested configs. The class does
 * nothing to keep them consistent.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ModulesOrganization {
    /**
     * String values named for the externalSynchronization setting. Compare them as
     * EXTERNAL_SYNCRONIZATION_NONE.equals(getExternalSynchronization()), which returns false
     * rather than throwing when the field is null. Avoid ==, since deserialized strings are
     * separate instances.
     */
    public static String EXTERNAL_SYNCRONIZATION_GOOGLE = "GOOGLE";
    public static String EXTERNAL_SYNCRONIZATION_OUTLOOK = "OUTLOOK";
    public static String EXTERNAL_SYNCRONIZATION_MICROSOFT = "MICROSOFT";
    public static String EXTERNAL_SYNCRONIZATION_NONE = "NONE";

    /**
     * Boolean flags are boxed, so a missing key reads as null rather than false. An if on one of
     * them unboxes it and throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("additionalServices")
    private Boolean additionalServices;

    @Expose
    @SerializedName("allowMicrosoftTeamsSync")
    private Boolean allowMicrosoftTeamsSync;

    @Expose
    @SerializedName("automaticVehicleValidation")
    private Boolean automaticVehicleValidation;

    /**
     * Holds the policy language and text. It is separate from privacyPolicyConfig below, which
     * holds an enable flag and its own text.
     */
    @Expose
    @SerializedName("velrazoPrivacyPolicy")
    private VelrazoPrivacyPolicy velrazoPrivacyPolicy;

    @Expose
    @SerializedName("customizeImages")
    private Boolean customizeImages;

    @Expose
    @SerializedName("enableParkingBlacklist")
    private Boolean enableParkingBlacklist;

    @Expose
    @SerializedName("hasFixedParking")
    private Boolean hasFixedParking;

    @Expose
    @SerializedName("microsoftModulesConfig")
    private MicrosoftModulesConfig microsoftModulesConfig;

    @Expose
    @SerializedName("recurrenceConfig")
    private RecurrenceConfig recurrenceConfig;

    /**
     * RecurrenceConfig, SmartParkingConfig and SupervisedBookingConfig are mapped from their own
     * JSON objects and are null when absent. The constructor with arguments never sets them.
     */
    @Expose
    @SerializedName("smartParkingConfig")
    private SmartParkingConfig smartParkingConfig;

    @Expose
    @SerializedName("supervisedBookingConfig")
    private SupervisedBookingConfig supervisedBookingConfig;

    /**
     * workingStatusActivated and usersCanEditWorkingStatus below are separate keys. Nothing here
     * makes the edit permission depend on the feature being active.
     */
    @Expose
    @SerializedName("workingStatusActivated")
    private Boolean workingStatusActivated;


    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    /**
     * Holds the raw string from JSON. The constants above are candidates for comparison, but the
     * field accepts any string, or null, without validation.
     */
    @Expose
    @SerializedName("externalSynchronization")
    private String externalSynchronization;

    /**
     * employeeSearch and employeeSearchMandatory are independent flags. Nothing here stops the
     * mandatory one from being true while the search itself is false or null.
     */
    @Expose
    @SerializedName("employeeSearch")
    private Boolean employeeSearch;

    /**
     * Kept as a string rather than a flag. Its allowed values are not defined in this class, so
     * compare it with equals.
     */
    @Expose
    @SerializedName("presenceValidation")
    private String presenceValidation;

    @Expose
    @SerializedName("suggestions")
    private Boolean suggestions;

    /**
     * The top-level issues switch. IssuesConfig below has its own issues flag, and the two are
     * stored and read independently.
     */
    @Expose
    @SerializedName("issues")
    private Boolean issues;

    /**
     * Nested objects are null when absent, so chained getters such as
     * getFindSlotConfig().getMaxSelection() need a null check first.
     */
    @Expose
    @SerializedName("findSlotConfig")
    private FindSlotConfig findSlotConfig;

    /**
     * parking, vehicleRequired, enableParkingBlacklist and automaticVehicleValidation are stored
     * as independent flags, and the class applies no rule between them.
     */
    @Expose
    @SerializedName("parking")
    private Boolean parking;

    @Expose
    @SerializedName("vehicleRequired")
    private Boolean vehicleRequired;

    @Expose
    @SerializedName("usersCanEditWorkingStatus")
    private Boolean usersCanEditWorkingStatus;

    @Expose
    @SerializedName("issuesConfig")
    private IssuesConfig issuesConfig;

    @Expose
    @SerializedName("privacyPolicyConfig")
    private PrivacyPolicyConfig privacyPolicyConfig;

    @Expose
    @SerializedName("employeeSearchMandatory")
    private Boolean employeeSearchMandatory;


    @Expose
    @SerializedName("showBuildingAccess")
    private Boolean showBuildingAccess;

    @Expose
    @SerializedName("hasFixedWorkstation")
    private Boolean hasFixedWorkstation;


    @Expose
    @SerializedName("enableGeolocation")
    private Boolean enableGeolocation;


    /**
     * Typed as a Boolean flag, so it carries no amount itself.
     */
    @Expose
    @SerializedName("costPerHour")
    private Boolean costPerHour;


    /**
     * Gson calls this no-argument constructor and then writes every field present in the JSON
     * directly, bypassing the setters.
     */
    public ModulesOrganization() {
    }

    public Boolean getAdditionalServices() {
        return additionalServices;
    }

    public Boolean getAllowMicrosoftTeamsSync() {
        return allowMicrosoftTeamsSync;
    }

    public Boolean getAutomaticVehicleValidation() {
        return automaticVehicleValidation;
    }

    public VelrazoPrivacyPolicy getVelrazoPrivacyPolicy() {
        return velrazoPrivacyPolicy;
    }

    public Boolean getCostPerHour() {
        return costPerHour;
    }

    /**
     * The only getter with a default: a missing or null customizeImages reads as false, so callers
     * may unbox it directly. Every other Boolean getter can return null. For example, an object
     * built with the long constructor leaves customizeImages null, and this getter returns false.
     */
    public Boolean getCustomizeImages() {
        return customizeImages!=null ? customizeImages:false;
    }

    public Boolean getEmployeeSearch() {
        return employeeSearch;
    }

    public Boolean getEmployeeSearchMandatory() {
        return employeeSearchMandatory;
    }

    public Boolean getEnableGeolocation() {
        return enableGeolocation;
    }

    public Boolean getEnableParkingBlacklist() {
        return enableParkingBlacklist;
    }

    public String getExternalSynchronization() {
        return externalSynchronization;
    }

    public FindSlotConfig getFindSlotConfig() {
        return findSlotConfig;
    }

    public Boolean getHasFixedParking() {
        return hasFixedParking;
    }

    public Boolean getHasFixedWorkstation() {
        return hasFixedWorkstation;
    }

    public Boolean getIssues() {
        return issues;
    }

    public IssuesConfig getIssuesConfig() {
        return issuesConfig;
    }

    public MicrosoftModulesConfig getMicrosoftModulesConfig() {
        return microsoftModulesConfig;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Boolean getParking() {
        return parking;
    }

    public String getPresenceValidation() {
        return presenceValidation;
    }

    public PrivacyPolicyConfig getPrivacyPolicyConfig() {
        return privacyPolicyConfig;
    }

    public RecurrenceConfig getRecurrenceConfig() {
        return recurrenceConfig;
    }

    public Boolean getShowBuildingAccess() {
        return showBuildingAccess;
    }

    public SmartParkingConfig getSmartParkingConfig() {
        return smartParkingConfig;
    }

    public Boolean getSuggestions() {
        return suggestions;
    }

    public SupervisedBookingConfig getSupervisedBookingConfig() {
        return supervisedBookingConfig;
    }

    public Boolean getUsersCanEditWorkingStatus() {
        return usersCanEditWorkingStatus;
    }

    public Boolean getVehicleRequired() {
        return vehicleRequired;
    }

    public Boolean getWorkingStatusActivated() {
        return workingStatusActivated;
    }

    public void setAdditionalServices(Boolean additionalServices) {
        this.additionalServices = additionalServices;
    }

    public void setAllowMicrosoftTeamsSync(Boolean allowMicrosoftTeamsSync) {
        this.allowMicrosoftTeamsSync = allowMicrosoftTeamsSync;
    }

    public void setAutomaticVehicleValidation(Boolean automaticVehicleValidation) {
        this.automaticVehicleValidation = automaticVehicleValidation;
    }

    public void setVelrazoPrivacyPolicy(VelrazoPrivacyPolicy velrazoPrivacyPolicy) {
        this.velrazoPrivacyPolicy = velrazoPrivacyPolicy;
    }

    public void setCostPerHour(Boolean costPerHour) {
        this.costPerHour = costPerHour;
    }

    /**
     * Setting null is allowed and makes getCustomizeImages report false again.
     */
    public void setCustomizeImages(Boolean customizeImages) {
        this.customizeImages = customizeImages;
    }

    public void setEmployeeSearch(Boolean employeeSearch) {
        this.employeeSearch = employeeSearch;
    }

    public void setEmployeeSearchMandatory(Boolean employeeSearchMandatory) {
        this.employeeSearchMandatory = employeeSearchMandatory;
    }

    public void setEnableGeolocation(Boolean enableGeolocation) {
        this.enableGeolocation = enableGeolocation;
    }

    public void setEnableParkingBlacklist(Boolean enableParkingBlacklist) {
        this.enableParkingBlacklist = enableParkingBlacklist;
    }

    public void setExternalSynchronization(String externalSynchronization) {
        this.externalSynchronization = externalSynchronization;
    }

    public void setFindSlotConfig(FindSlotConfig findSlotConfig) {
        this.findSlotConfig = findSlotConfig;
    }

    public void setHasFixedParking(Boolean hasFixedParking) {
        this.hasFixedParking = hasFixedParking;
    }

    public void setHasFixedWorkstation(Boolean hasFixedWorkstation) {
        this.hasFixedWorkstation = hasFixedWorkstation;
    }

    public void setIssues(Boolean issues) {
        this.issues = issues;
    }

    public void setIssuesConfig(IssuesConfig issuesConfig) {
        this.issuesConfig = issuesConfig;
    }

    public void setMicrosoftModulesConfig(MicrosoftModulesConfig microsoftModulesConfig) {
        this.microsoftModulesConfig = microsoftModulesConfig;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setParking(Boolean parking) {
        this.parking = parking;
    }

    public void setPresenceValidation(String presenceValidation) {
        this.presenceValidation = presenceValidation;
    }

    public void setPrivacyPolicyConfig(PrivacyPolicyConfig privacyPolicyConfig) {
        this.privacyPolicyConfig = privacyPolicyConfig;
    }

    public void setRecurrenceConfig(RecurrenceConfig recurrenceConfig) {
        this.recurrenceConfig = recurrenceConfig;
    }

    public void setShowBuildingAccess(Boolean showBuildingAccess) {
        this.showBuildingAccess = showBuildingAccess;
    }

    public void setSmartParkingConfig(SmartParkingConfig smartParkingConfig) {
        this.smartParkingConfig = smartParkingConfig;
    }

    public void setSuggestions(Boolean suggestions) {
        this.suggestions = suggestions;
    }

    public void setSupervisedBookingConfig(SupervisedBookingConfig supervisedBookingConfig) {
        this.supervisedBookingConfig = supervisedBookingConfig;
    }

    public void setUsersCanEditWorkingStatus(Boolean usersCanEditWorkingStatus) {
        this.usersCanEditWorkingStatus = usersCanEditWorkingStatus;
    }

    public void setVehicleRequired(Boolean vehicleRequired) {
        this.vehicleRequired = vehicleRequired;
    }

    public void setWorkingStatusActivated(Boolean workingStatusActivated) {
        this.workingStatusActivated = workingStatusActivated;
    }

    /**
     * Fills seventeen fields in parameter order and leaves the other twelve null:
     * additionalServices, allowMicrosoftTeamsSync, automaticVehicleValidation,
     * velrazoPrivacyPolicy, customizeImages, enableParkingBlacklist, hasFixedParking,
     * microsoftModulesConfig, recurrenceConfig, smartParkingConfig, supervisedBookingConfig and
     * workingStatusActivated. Set those through their setters afterwards if needed. Many
     * parameters share the type Boolean, so swapping two arguments still compiles; match them by
     * position against the assignments below.
     */
    public ModulesOrganization(String organizationId, String externalSynchronization, Boolean employeeSearch, String presenceValidation, Boolean suggestions, Boolean issues, FindSlotConfig findSlotConfig, Boolean parking, Boolean vehicleRequired, Boolean usersCanEditWorkingStatus, IssuesConfig issuesConfig, PrivacyPolicyConfig privacyPolicyConfig, Boolean employeeSearchMandatory, Boolean showBuildingAccess, Boolean hasFixedWorkstation, Boolean enableGeolocation, Boolean costPerHour) {
        this.organizationId = organizationId;
        this.externalSynchronization = externalSynchronization;
        this.employeeSearch = employeeSearch;
        this.presenceValidation = presenceValidation;
        this.suggestions = suggestions;
        this.issues = issues;
        this.findSlotConfig = findSlotConfig;
        this.parking = parking;
        this.vehicleRequired = vehicleRequired;
        this.usersCanEditWorkingStatus = usersCanEditWorkingStatus;
        this.issuesConfig = issuesConfig;
        this.privacyPolicyConfig = privacyPolicyConfig;
        this.employeeSearchMandatory = employeeSearchMandatory;
        this.showBuildingAccess = showBuildingAccess;
        this.hasFixedWorkstation = hasFixedWorkstation;
        this.enableGeolocation = enableGeolocation;
        this.costPerHour = costPerHour;
    }
}
