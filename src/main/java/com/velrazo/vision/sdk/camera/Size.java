package com.velrazo.vision.sdk.camera;

/*
 * A width and height in pixels (camera frames, surfaces, processing buffers).
 */
public class Size {
    public int w;
    public int h;

    public Size(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
