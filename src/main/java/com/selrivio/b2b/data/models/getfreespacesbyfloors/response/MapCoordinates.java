/*
 * Holds a rectangle on a map as its top-left and bottom-right corner coordinates, read from and
 * written to JSON under the keys in @SerializedName.
 */
package com.selrivio.b2b.data.models.getfreespacesbyfloors.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MapCoordinates {

    /**
     * Boxed integers, so a corner missing from the JSON stays null; callers that unbox these
     * values must check for null first.
     */
    @Expose
    @SerializedName("bottomRightX")
    private Integer bottomRightX;

    @Expose
    @SerializedName("bottomRightY")
    private Integer bottomRightY;

    @Expose
    @SerializedName("topLeftX")
    private Integer topLeftX;

    @Expose
    @SerializedName("topLeftY")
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
