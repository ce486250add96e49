/*
 * Holds a rectangle by its top-left and bottom-right corners as four boxed integers, filled by
 * Gson from keys of the same names. Nothing checks how the corners relate, and any of the four is
 * null when its key is missing.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MapCoordinates {
    @Expose
    @SerializedName("topLeftX")
    private Integer topLeftX;
    @Expose
    @SerializedName("topLeftY")
    private Integer topLeftY;
    @Expose
    @SerializedName("bottomRightX")
    private Integer bottomRightX;
    @Expose
    @SerializedName("bottomRightY")
    private Integer bottomRightY;


    public MapCoordinates() {
    }


    /**
     * Arguments go top-left X, top-left Y, bottom-right X, bottom-right Y; because all four are
     * Integer, swapping two still compiles.
     */
    public MapCoordinates(Integer topLeftX, Integer topLeftY, Integer bottomRightX, Integer bottomRightY) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;

    }


    public Integer getBottomRightX() {
        return this.bottomRightX;
    }

    public Integer getBottomRightY() {
        return this.bottomRightY;
    }

    public Integer getTopLeftX() {
        return this.topLeftX;
    }

    public Integer getTopLeftY() {
        return this.topLeftY;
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
