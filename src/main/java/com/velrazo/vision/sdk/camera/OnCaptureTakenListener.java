package com.velrazo.vision.sdk.camera;

import android.graphics.Bitmap;

/*
 * Told of each capture requested through CameraGLSurfaceView.requestCapture, once the image is
 * saved to the file.
 */
public interface OnCaptureTakenListener {
    void onCaptureTaken(String filename, Bitmap bitmap);
}
