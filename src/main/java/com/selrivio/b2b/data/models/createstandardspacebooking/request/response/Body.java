/*
 * Response model pairing a bodyType string with a content string. Both start null, and nothing
 * here links the content to the type. Booking uses a Body from another package instead of this
 * one.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Body {

    @SerializedName("bodyType")
    @Expose
    private String bodyType;

    @SerializedName("content")
    @Expose
    private String content;

    public String getBodyType() {
        return bodyType;
    }

    public String getContent() {
        return content;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
