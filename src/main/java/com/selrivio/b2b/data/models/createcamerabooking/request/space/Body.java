/*
 * Message body for a camera space booking request, pairing the text content with a bodyType string
 * that Gson writes under their SerializedName keys.
 */
package com.selrivio.b2b.data.models.createcamerabooking.request.space;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Body {
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("bodyType")
    private String bodyType;

    /**
     * No-argument constructor for reflective creation and for filling the fields through setters.
     */
    public Body() {
    }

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


    public Body(String content, String bodyType) {
        this.content = content;
        this.bodyType = bodyType;
    }

}
