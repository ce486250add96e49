package com.selrivio.b2b.data.models.createstandardbooking.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Body {


    @a_2
    @c_2("bodyType")
    private String bodyType;

    @a_2
    @c_2("content")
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
