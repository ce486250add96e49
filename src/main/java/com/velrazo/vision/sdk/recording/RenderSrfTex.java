/*
 * Feeds the recorder from the camera renderer: each draw switches to the encoder's input
 * surface, submits a frame and switches back to the renderer's own EGL surface. Drawing the
 * texture into the frame is the GL renderer's part, which is a STAND-IN here (see
 * RectangleFBODrawable): the frames carry no image.
 */
package com.velrazo.vision.sdk.recording;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public class RenderSrfTex {
    private final int mTexId;
    private final MyRecorder mRecorder;

    public RenderSrfTex(int texId, MyRecorder recorder) {
        mTexId = texId;
        mRecorder = recorder;
    }

    public void draw() {
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        EGLContext context = EGL14.eglGetCurrentContext();

        mRecorder.firstTimeSetup();
        mRecorder.makeCurrent();
        mRecorder.swapBuffers();

        EGL14.eglMakeCurrent(display, drawSurface, readSurface, context);
    }
}
