package com.selrivio.b2b.data.models.editbooking.request.space;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Body {

    @JsonFieldName("type")
    @ExposeField
    private String bodyType;

    @JsonFieldName("content")
    @ExposeField
    private String content;

    public Body() {
    }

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
