/*
 * Holds a typed text body as a JSON object with the keys type and content, nested inside the space
 * booking edit request.
 */
package com.selrivio.b2b.data.models.editbooking.request.space;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Body {

    @SerializedName("type")
    @Expose
    private String bodyType;

    @SerializedName("content")
    @Expose
    private String content;

    public Body() {
    }

    /**
     * Takes content first and type second, the reverse of the field order, so swapped arguments
     * still compile.
     */
    public Body(String content, String bodyType) {
        this.content = content;
        this.bodyType = bodyType;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
