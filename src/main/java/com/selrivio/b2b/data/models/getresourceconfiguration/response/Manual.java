/*
 * A manual of a resource: its id, description and the address it can be read at.
 */
package com.selrivio.b2b.data.models.getresourceconfiguration.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field has a getter and a setter and is null until set or parsed.
 */
@Keep
public class Manual {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Kept as an unparsed string; nothing in this class checks that it is a well-formed address.
     */
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Read back by id, the only field that tells manuals apart; two with the same id are not
     * merged here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
