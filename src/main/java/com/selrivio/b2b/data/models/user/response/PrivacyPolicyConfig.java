/*
 * Holds an organization's privacy-policy setting: an enable flag, the policy text and the
 * organizationId it belongs to, read from JSON by Gson.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PrivacyPolicyConfig {
    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    /**
     * Boxed, so it is null when the key is missing. The text below is stored regardless of this
     * flag, so a false or null flag can still come with text.
     */
    @Expose
    @SerializedName("privacyPolicy")
    private Boolean privacyPolicy;

    @Expose
    @SerializedName("privacyPolicyText")
    private String privacyPolicyText;

    public String getOrganizationId() {
        return organizationId;
    }

    public Boolean getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }
}
