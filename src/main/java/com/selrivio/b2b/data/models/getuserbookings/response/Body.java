/*
 * Carries a booking body as two strings, its content and a bodyType label, mapped by Gson from the
 * keys content and bodyType.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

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
     * Lets Gson create the object through a real constructor before it writes the fields; both
     * values stay null until then.
     */
    public Body() {
    }

    public Body(String content, String bodyType) {
        super();
        this.content = content;
        this.bodyType = bodyType;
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
}
