package com.selrivio.b2b.data.models.getfreespacesbyfloors.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class MapCoordinates {

    @a_2
    @c_2("bottomRightX")
    private Integer bottomRightX;

    @a_2
    @c_2("bottomRightY")
    private Integer bottomRightY;

    @a_2
    @c_2("topLeftX")
    private Integer topLeftX;

    @a_2
    @c_2("topLeftY")
    private Integer topLeftY;

    public Integer getBottomRightX() {
        return bottomRightX;
    }

    public Integer getBottomRightY() {
        return bottomRightY;
    }

    public Integer getTopLeftX() {
        return topLeftX;
    }

    public Integer getTopLeftY() {
        return topLeftY;
    }

    public void setBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
    }

    public void setBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
    }

    public void setTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
    }

    public void setTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
    }

}
