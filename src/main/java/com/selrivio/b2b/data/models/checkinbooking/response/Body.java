/*
 * Carries the content and tipo strings of a check-in booking's body, mapped by Gson from the JSON
 * keys of the same names. @Keep keeps these reflectively filled fields from being renamed.
 */
package com.selrivio.b2b.data.models.checkinbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Body {

    @Expose
    @SerializedName(value = "content")
    private String content;
    @Expose
    @SerializedName(value = "tipo")
    private String tipo;

    public String getContent() {
        return content;
    }

    public String getTipo() {
        return tipo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Body(String content, String tipo) {
        this.content = content;
        this.tipo = tipo;
    }

    public Body() {
    }
}
