package com.velrazo.vision.sdk.graphics;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/*
 * The post renderer of the camera view in DRAW_AR mode: it hands each GL event to the SDK's
 * native renderer (GraphicsWrapper) and asks its loader for the figures once the surface exists
 * and on each refresh.
 */
public class ArRenderer implements GLSurfaceView.Renderer {

    public interface ArFiguresLoader {
        void loadFigures();
    }

    private final ArFiguresLoader mLoader;

    public ArRenderer() {
        this(null);
    }

    public ArRenderer(ArFiguresLoader loader) {
        mLoader = loader;
    }

    public void refresh() {
        if (mLoader != null) {
            mLoader.loadFigures();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GraphicsWrapper.onSurfaceCreated();
        refresh();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GraphicsWrapper.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GraphicsWrapper.onDrawFrame();
    }
}
