/*
 * Request-side message body with a type string and a content string, set through setters before
 * Gson serialises the enclosing find-slot request; a response-side Body class carries the same two
 * keys.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.request;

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
