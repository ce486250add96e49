/*
 * Pairs a dictionary string with the organization it belongs to, as exchanged under the JSON keys
 * dictionary and organization.
 */
package com.selrivio.b2b.data.models.userresources.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Dictionary {

    @Expose
    @SerializedName("dictionary")
    private String dictionary;

    @Expose
    @SerializedName("organization")
    private Organization organization;

    public Dictionary(String dictionary, Organization organization) {
        this.dictionary     = dictionary;
        this.organization   = organization;
    }

    /**
     * Builds a new Organization that carries only the given id. The id comes first here, while the
     * other constructor takes the text first.
     */
    public Dictionary(String organizationId, String dictionary) {
        this.dictionary = dictionary;
        Organization aOrganization = new Organization();
        aOrganization.setId(organizationId);
        this.organization = aOrganization;
    }

    public String getDictionary() {
        return dictionary;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setDictionary(String dictionary) {
        this.dictionary = dictionary;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }
}
