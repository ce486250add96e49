/*
 * Gson model for four integer corner values of a box, read from the keys topLeftX, topLeftY,
 * bottomRightX and bottomRightY. It can be filled by setters or by chaining the with-methods, each
 * of which sets one value and returns the same instance.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MapCoordinates {

    /**
     * Each coordinate is a boxed Integer, so any corner the response omits stays null and must be
     * checked before unboxing or doing arithmetic.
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

    /**
     * @return
     * The bottomRightX
     */
    public Integer getBottomRightX() {
        return bottomRightX;
    }

    /**
     * @param bottomRightX
     * The bottomRightX
     */
    public void setBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
    }

    /**
     * @return
     * The bottomRightY
     */
    public Integer getBottomRightY() {
        return bottomRightY;
    }

    /**
     * @param bottomRightY
     * The bottomRightY
     */
    public void setBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
    }

    /**
     * @return
     * The topLeftX
     */
    public Integer getTopLeftX() {
        return topLeftX;
    }

    /**
     * @param topLeftX
     * The topLeftX
     */
    public void setTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
    }

    /**
     * @return
     * The topLeftY
     */
    public Integer getTopLeftY() {
        return topLeftY;
    }

    /**
     * @param topLeftY
     * The topLeftY
     */
    public void setTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
    }

    /**
     * Chaining example: new MapCoordinates().withTopLeftX(10).withTopLeftY(20) returns one object
     * whose top-left values are 10 and 20, with the other two still null.
     */
    public MapCoordinates withBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
        return this;
    }

    public MapCoordinates withBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
        return this;
    }

    public MapCoordinates withTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
        return this;
    }

    public MapCoordinates withTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
        return this;
    }

}
