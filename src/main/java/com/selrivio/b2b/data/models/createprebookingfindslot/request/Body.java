package com.selrivio.b2b.data.models.createprebookingfindslot.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Body {

    @c_2("bodyType")
    @a_2
    private String bodyType;
    @c_2("content")
    @a_2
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
