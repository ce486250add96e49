package com.velrazo.vision.sdk.graphics;

/*
 * A drawer that copies a texture into its own framebuffer (FBO), or to the screen.
 */
public abstract class FBODrawable {
    protected int mFboTexId = 0;
    protected int mFboFramebufferId = 0;

    public abstract void draw();

    public int getFboTexId() {
        return mFboTexId;
    }

    public int getFboFramebufferId() {
        return mFboFramebufferId;
    }
}
