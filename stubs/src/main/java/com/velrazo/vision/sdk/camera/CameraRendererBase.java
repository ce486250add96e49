/*
 * STAND-IN for the device camera: the renderer that CameraGLSurfaceView creates. There is no
 * camera here and no GL surface, so it opens none: from the view's resume until it stops, it hands
 * the view's texture listener a blank frame at the preview size ten times a second, on the main
 * thread, as the camera's frames would arrive; what the frame shows is the vision engine
 * stand-in's part (VisionWrapper).
 */
package com.velrazo.vision.sdk.camera;

import android.os.Handler;
import android.os.Looper;

import com.velrazo.vision.sdk.wrapper.Frame;

public class CameraRendererBase extends CameraGLRendererBase {

    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStreaming = false;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mStreaming) {
                return;
            }
            CameraGLSurfaceView.CameraTextureListener listener = mView.getCameraTextureListener();
            if (listener != null) {
                listener.onCameraNewFrame(new Frame(mCameraWidth, mCameraHeight));
            }
            mHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraRendererBase(CameraGLSurfaceView view) {
        super(view);
    }

    @Override
    public synchronized void openCamera(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    @Override
    public synchronized void closeCamera() {
    }

    /** The preview takes the asked size, bounded by the maximum camera size when one is set. */
    @Override
    public synchronized void setCameraPreviewSize(int width, int height, boolean useMaximum) {
        mCameraWidth = mMaxCameraWidth > 0 ? Math.min(width, mMaxCameraWidth) : width;
        mCameraHeight = mMaxCameraHeight > 0 ? Math.min(height, mMaxCameraHeight) : height;
    }

    /** Frames start arriving when the view resumes, at 640x480 unless a preview size was set. */
    @Override
    public void onResume() {
        super.onResume();
        if (mCameraWidth <= 0 || mCameraHeight <= 0) {
            setCameraPreviewSize(640, 480, false);
        }
        if (!mStreaming) {
            mStreaming = true;
            mHandler.postDelayed(mNextFrame, FRAME_INTERVAL_MS);
        }
    }

    /** No frame arrives once the view has paused or its surface has gone. */
    @Override
    public void doStop() {
        mStreaming = false;
        mHandler.removeCallbacks(mNextFrame);
        super.doStop();
    }
}
