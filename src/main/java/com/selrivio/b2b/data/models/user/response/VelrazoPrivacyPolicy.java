/*
 * Holds one privacy policy as received in JSON, a language string paired with its text, which Gson
 * fills by reflection through the SerializedName keys. ModulesOrganization carries it as
 * velrazoPrivacyPolicy.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops the code shrinker from removing or renaming this class and the fields Gson fills
 * reflectively.
 */
@Keep
public class VelrazoPrivacyPolicy {
    @Expose
    @SerializedName("privacyPolicyLanguage")
    private String privacyPolicyLanguage;

    @Expose
    @SerializedName("privacyPolicyText")
    private String privacyPolicyText;

    public String getPrivacyPolicyLanguage() {
        return privacyPolicyLanguage;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public void setPrivacyPolicyLanguage(String privacyPolicyLanguage) {
        this.privacyPolicyLanguage = privacyPolicyLanguage;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }
}
