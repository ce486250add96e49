/*
 * Camera GL view that registers itself as its own camera texture listener, so every frame goes
 * through VisionWrapper.processFrame. Camera listeners are told about every frame. Detection
 * listeners hear only about changes between detected and not detected, tracked in mWasDetected.
 * Touch zoom-in is installed the first time a zoom-in listener is set. Each touch is then queued
 * to the GL thread, where it either starts an animation for the model under the finger or stops
 * the one running.
 */
package com.velrazo.vision.sdk.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrazo.vision.sdk.camera.CameraGLSurfaceView;
import com.velrazo.vision.sdk.model.Model;
import com.velrazo.vision.sdk.wrapper.Frame;
import com.velrazo.vision.sdk.wrapper.VisionWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class VisionView extends CameraGLSurfaceView implements CameraGLSurfaceView.CameraTextureListener {

    /**
     * mZoomInModel and mIsZoomingIn are only read and written inside tasks queued to the GL
     * thread, so only that thread touches them.
     */
    public class ZoomInOnTouchListener implements OnTouchListener {

        private Model mZoomInModel = null;
        private boolean mIsZoomingIn = false;

        private ZoomInOnTouchListener() {
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {

            final float x = event.getX();
            final float y = event.getY();

            // The FutureTask is queued as a Runnable and its result is never read; an exception
            // thrown in call is stored in the task and does not reach the GL thread.
            FutureTask<Void> futureRunnable = new FutureTask<Void>(new Callable<Void>() {

                @Override
                public Void call() throws Exception {

                    // The touch toggles: the next touch stops the model the previous one started,
                    // wherever it lands.
                    if (mIsZoomingIn) {

                        GraphicsWrapper.stopZoomInAnimation(mZoomInModel.getId());
                        mIsZoomingIn = false;

                    } else {

                        // x and y are view coordinates taken from the event; if no model is found
                        // there, nothing starts and the listener stays in the not-zooming state.
                        mZoomInModel = VisionWrapper.getDetectedModelAtPoint(x, y);

                        if (mZoomInModel != null) {

                            GraphicsWrapper.startZoomInAnimation(mZoomInModel);
                            mIsZoomingIn = true;

                        }

                    }

                    return null;

                }

            });

            queueEvent(futureRunnable);
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs.
            return false;

        }

    }

    public interface OnModelDetectedListener {

        void onModelDetected(long model_id);
        void onModelLost();

    }

    public interface OnCameraListener {

        void onCameraNewFrame();

    }

    private ZoomInOnTouchListener mZoomInManager;
    private List<OnModelDetectedListener> mOnDetectorListeners;
    private List<OnCameraListener> mOnCameraListeners;
    /**
     * Detection result of the previous frame; it is compared with the current one to find rising
     * and falling edges.
     */
    private boolean mWasDetected=false;

    public VisionView(Context context) {

        super(context, null);
        mOnDetectorListeners = new ArrayList<>();
        mOnCameraListeners = new ArrayList<>();
        setCameraTextureListener(this);

    }

    public VisionView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mOnDetectorListeners = new ArrayList<>();
        mOnCameraListeners = new ArrayList<>();
        setCameraTextureListener(this);

    }

    public void addOnCameraListener(OnCameraListener onCameraListener) {

        mOnCameraListeners.add(onCameraListener);

    }

    public void addOnModelDetectedListener(OnModelDetectedListener onDetectorListener) {

        mOnDetectorListeners.add(onDetectorListener);

    }

    /**
     * Example: results false, true, true, false give one onModelDetected on the second frame and
     * one onModelLost on the fourth. Camera listeners run after processFrame, so they see the
     * current frame's result.
     */
    @Override
    public void onCameraNewFrame(Frame frame) {

        boolean isDetected=VisionWrapper.processFrame(frame);

        for (OnCameraListener onCameraListener: mOnCameraListeners) onCameraListener.onCameraNewFrame();

        if (isDetected && !mWasDetected) {

            // The model id is fetched only on the rising edge, not on every detected frame.
            long model_id = VisionWrapper.getDetectedModelId();
            for (OnModelDetectedListener onModelDetectedListener: mOnDetectorListeners) onModelDetectedListener.onModelDetected(model_id);

        }

        if (!isDetected && mWasDetected) {

            for (OnModelDetectedListener onModelDetectedListener: mOnDetectorListeners) onModelDetectedListener.onModelLost();

        }

        mWasDetected = isDetected;

    }

    @Override
    public void onCameraViewStarted(int width, int height) {

    }

    @Override
    public void onCameraViewStopped() {

    }

    public void removeOnCameraListener(OnCameraListener onCameraListener) {

        mOnCameraListeners.remove(onCameraListener);

    }

    public void removeOnModelDetectedListener(OnModelDetectedListener onDetectorListener) {

        mOnDetectorListeners.remove(onDetectorListener);

    }

    /**
     * The touch listener is created and attached only once; later calls only replace the static
     * GraphicsWrapper listener, which every VisionView instance shares.
     */
    public void setOnZoomInFinalizedListener(GraphicsWrapper.OnZoomInFinalizedListener onZoomInFinalizedListener) {

        GraphicsWrapper.setOnZoomInFinalizedListener(onZoomInFinalizedListener);

        if (mZoomInManager==null) {
            mZoomInManager=new ZoomInOnTouchListener();
            this.setOnTouchListener(mZoomInManager);
        }

    }

}
