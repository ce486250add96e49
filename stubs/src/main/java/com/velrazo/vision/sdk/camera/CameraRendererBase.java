/*
 * STAND-IN for the device camera: the renderer that CameraGLSurfaceView creates, opening the
 * platform camera (android.hardware.Camera) into the renderer's SurfaceTexture. Without a camera
 * (a host with none, or a failure to open) no preview starts and no frame ever arrives.
 */
package com.velrazo.vision.sdk.camera;

import android.hardware.Camera;
import android.util.Log;

import com.velrazo.vision.sdk.graphics.GraphicsWrapper;

public class CameraRendererBase extends CameraGLRendererBase {

    private static final String LOGTAG = "CameraRendererBase";

    private Camera mCamera = null;

    public CameraRendererBase(CameraGLSurfaceView view) {
        super(view);
    }

    @Override
    public synchronized void openCamera(int cameraIndex) {
        closeCamera();
        try {
            mCamera = cameraIndex < 0 ? Camera.open() : Camera.open(cameraIndex);
            if (mCamera != null) {
                mCamera.setPreviewTexture(mSTexture);
            }
        } catch (Exception e) {
            Log.e(LOGTAG, "openCamera: " + e.getMessage());
            mCamera = null;
        }
    }

    @Override
    public synchronized void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Picks the supported preview size that fits width x height (bounded by the maximum camera
     * size when one is set), starts the preview and records the chosen size as the camera size.
     */
    @Override
    public synchronized void setCameraPreviewSize(int width, int height, boolean useMaximum) {
        if (mCamera == null) {
            return;
        }
        if (mMaxCameraWidth > 0 && mMaxCameraWidth < width) width = mMaxCameraWidth;
        if (mMaxCameraHeight > 0 && mMaxCameraHeight < height) height = mMaxCameraHeight;
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size size = useMaximum
                ? GraphicsWrapper.findLargestFittingSize(params.getSupportedPreviewSizes(), width, height)
                : GraphicsWrapper.findBestFittingSize(params.getSupportedPreviewSizes(), width, height);
        mCamera.stopPreview();
        params.setPreviewSize(size.width, size.height);
        mCamera.setParameters(params);
        mCameraWidth = size.width;
        mCameraHeight = size.height;
        mCamera.startPreview();
    }
}
