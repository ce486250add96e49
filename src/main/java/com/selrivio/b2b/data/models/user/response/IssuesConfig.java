/*
 * Holds an organization's issue-reporting settings: an on/off flag, a type string, a text and the
 * owning organizationId, each copied from the matching JSON key.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class IssuesConfig {
    /**
     * This flag is separate from ModulesOrganization.issues, and nothing here keeps the two equal.
     * A caller must decide which one it reads.
     */
    @Expose
    @SerializedName("issues")
    private Boolean issues;

    /**
     * A free-form string; no set of allowed values is defined in this class.
     */
    @Expose
    @SerializedName("issuesConfigType")
    private String issuesConfigType;

    @Expose
    @SerializedName("issuesText")
    private String issuesText;

    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    public Boolean getIssues() {
        return issues;
    }

    public String getIssuesConfigType() {
        return issuesConfigType;
    }

    public String getIssuesText() {
        return issuesText;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setIssues(Boolean issues) {
        this.issues = issues;
    }

    public void setIssuesConfigType(String issuesConfigType) {
        this.issuesConfigType = issuesConfigType;
    }

    public void setIssuesText(String issuesText) {
        this.issuesText = issuesText;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
