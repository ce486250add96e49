/*
 * Hosts a CameraRendererBase and an optional MyRecorder, forwarding camera, capture and
 * post-renderer settings to the renderer and tying its lifecycle to the view's. Pausing stops
 * recording and the renderer before the GL thread pauses, and surface destruction also stops the
 * renderer. onStop shuts down sensor capture and the vision wrapper separately. Recording frame
 * sizes come from the renderer's surface size snapped to a standard width.
 */
package com.velrazo.vision.sdk.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.velrazo.vision.sdk.graphics.ArRenderer;
import com.velrazo.vision.sdk.graphics.GraphicsWrapper;
import com.velrazo.vision.sdk.recording.MyRecorder;
import com.velrazo.vision.sdk.wrapper.Frame;
import com.velrazo.vision.sdk.wrapper.SensorCapture;
import com.velrazo.vision.sdk.wrapper.VisionWrapper;

import java.io.File;
import java.io.IOException;

public class CameraGLSurfaceView extends GLSurfaceView {

    private static final String LOGTAG = "CameraGLSurfaceView";

    public interface CameraTextureListener {
        void onCameraNewFrame(Frame frame);

        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();
    }

    private CameraTextureListener mTexListener;

    private CameraGLRendererBase mRenderer = null;
    private MyRecorder mRecorder = null;

    /**
     * setEGLContextClientVersion must precede setRenderer; OpenGL ES 2 is requested.
     */
    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mRenderer = new CameraRendererBase(this);
        setEGLContextClientVersion(2);
        setRenderer(this.mRenderer);

        setRenderMode(0);
    }

    /**
     * Picks the standard width closest to the preview width, the first one on a tie, and keeps the
     * aspect ratio with the height truncated. Example: 1440x2960 gives 1366 (diff 74, against 160
     * for 1600), ratio about 2.056, height 2807. A width of 335 ties 320 and 350 and gets 320.
     */
    private static Size convertToStandardSize(Size previewSize) {
        int[] stdWidths = {
                200,
                320,
                350,
                480,
                640,
                720,
                768,
                800,
                1024,
                1050,
                1080,
                1200,
                1280,
                1366,
                1600,
                1680,
                1920
        };

        int minDiff = Integer.MAX_VALUE;
        int bestMatch = -1;

        for (int i = 0; i < stdWidths.length; i++) {
            int diff = Math.abs(stdWidths[i] - previewSize.w);
            if (diff < minDiff) {
                minDiff = diff;
                bestMatch = i;
            }
        }

        float ratio = (float) previewSize.h / (float) previewSize.w;
        int stdW = stdWidths[bestMatch];

        return new Size(stdW, (int) (stdW * ratio));
    }

    public CameraTextureListener getCameraTextureListener() {
        return this.mTexListener;
    }

    public CameraGLRendererBase getRenderer() {
        return this.mRenderer;
    }

    /**
     * Recording and the renderer are stopped before super.onPause pauses the GL thread.
     */
    public void onPause() {
        Log.i(LOGTAG, "onPause");

        stopRecordingSurface();
        this.mRenderer.doStop();
        super.onPause();
    }

    /**
     * The GL thread resumes before the renderer refreshes an ArRenderer.
     */
    public void onResume() {
        Log.i(LOGTAG, "onResume");

        super.onResume();
        this.mRenderer.onResume();
    }

    /**
     * Touches only sensor capture, the graphics effect and the vision wrapper; the renderer and
     * recorder are left as they are.
     */
    public void onStop() {
        SensorCapture.unregister();
        GraphicsWrapper.doNotUseDetectingEffect();
        VisionWrapper.finishWrapper();
    }

    public void removePostRenderer() {
        this.mRenderer.removePostRenderer();
    }

    /**
     * The capture covers the whole view at its current width and height.
     */
    public void requestCapture(String filename,
                               OnCaptureTakenListener onCaptureTakenListener) {

        mRenderer.requestCapture(
                filename,
                getWidth(),
                getHeight(),
                onCaptureTakenListener);
    }

    public void setCameraIndex(int cameraIndex) {
        this.mRenderer.setCameraIndex(cameraIndex);
    }

    public void setCameraTextureListener(CameraTextureListener texListener) {
        this.mTexListener = texListener;
    }

    public void setMaxCameraPreviewSize(int maxWidth, int maxHeight) {
        this.mRenderer.setMaxCameraPreviewSize(maxWidth, maxHeight);
    }

    public void setPostRenderer(ArRenderer renderer) {
        this.mRenderer.setPostRenderer(renderer);
    }

    /**
     * Creates the parent folder if missing. Only a call with no recorder present makes one; later
     * calls return the filename without recording to it. The frame size is the renderer's surface
     * size run through convertToStandardSize, and the encoder is prepared before the renderer
     * starts feeding it.
     */
    public String startRecordingSurface(String filename) throws IOException {
        File f = new File(filename);
        File folder = f.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }

        if (this.mRecorder == null) {
            Size previewSize = this.mRenderer.getPreviewSize();
            Size framesize = convertToStandardSize(previewSize);
            MyRecorder recorder = new MyRecorder(framesize.w,
                    framesize.h,
                    filename);

            recorder.prepareEncoder();
            mRecorder = recorder;
            this.mRenderer.setRecorder(mRecorder);
        }

        return filename;
    }

    /**
     * With no recorder the renderer call changes nothing, so onPause can call this whether or not
     * recording is on.
     */
    public void stopRecordingSurface() {
        this.mRenderer.stopRecording(mRecorder);
        mRecorder = null;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        super.surfaceChanged(holder, format, width, height);
    }

    public void surfaceCreated(SurfaceHolder holder) {

        super.surfaceCreated(holder);
    }

    /**
     * The renderer is stopped before the surface goes away.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.mRenderer.doStop();
        super.surfaceDestroyed(holder);
    }
}
