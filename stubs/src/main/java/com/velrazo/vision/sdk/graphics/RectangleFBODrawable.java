/*
 * STAND-IN for the SDK's rectangle drawer (GL renderer code not rebuilt here): it keeps the
 * target size, the texture to draw, the vertices and the rotation that the camera renderer sets,
 * and draws nothing; its framebuffer and texture ids stay 0 (the default window surface).
 */
package com.velrazo.vision.sdk.graphics;

public class RectangleFBODrawable extends FBODrawable {
    private final int mWidth;
    private final int mHeight;
    private final boolean mToScreen;
    private final boolean mFromOES;
    private final boolean mFlip;
    private int mTextureToDrawId = 0;
    private float[] mVertices = null;
    private int mRotation = 0;
    private boolean mTablet = false;

    public RectangleFBODrawable(int width, int height, boolean toScreen, boolean fromOES) {
        this(width, height, toScreen, fromOES, false);
    }

    public RectangleFBODrawable(int width, int height, boolean toScreen, boolean fromOES, boolean flip) {
        mWidth = width;
        mHeight = height;
        mToScreen = toScreen;
        mFromOES = fromOES;
        mFlip = flip;
    }

    public void setTextureToDrawId(int textureId) {
        mTextureToDrawId = textureId;
    }

    public void setVertices(float[] vertices) {
        mVertices = vertices;
    }

    public void setTextureRotation(int deviceOrientation, boolean isTablet) {
        mRotation = deviceOrientation;
        mTablet = isTablet;
    }

    @Override
    public void draw() {
    }

    public void release() {
        mTextureToDrawId = 0;
    }
}
