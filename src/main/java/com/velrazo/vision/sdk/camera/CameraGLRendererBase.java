/*
 * Streams camera frames through an external OES texture and a chain of off-screen framebuffers for
 * display, processing and recording. doStart creates the texture and its SurfaceTexture and opens
 * the camera through the subclass; onSurfaceChanged then builds the drawers that copy between the
 * OES texture, FBO1, FBO2 and the screen. onFrameAvailable sets a flag and requests a render,
 * which onDrawFrame consumes: camera to FBO1, FBO1 handed to the texture listener as a Frame, then
 * a final image drawn to the screen, or to FBO2 while recording so it can be both shown and
 * encoded. Most lifecycle and drawing methods synchronize on the instance.
 */
package com.velrazo.vision.sdk.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.WindowManager;

import com.velrazo.vision.sdk.graphics.ArRenderer;
import com.velrazo.vision.sdk.graphics.FBODrawable;
import com.velrazo.vision.sdk.graphics.GlUtil;
import com.velrazo.vision.sdk.graphics.GraphicsWrapper;
import com.velrazo.vision.sdk.graphics.RectangleFBODrawable;
import com.velrazo.vision.sdk.recording.MyRecorder;
import com.velrazo.vision.sdk.recording.RenderSrfTex;
import com.velrazo.vision.sdk.wrapper.Frame;
import com.velrazo.vision.sdk.wrapper.VisionContext;
import com.velrazo.vision.sdk.wrapper.VisionWrapper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class CameraGLRendererBase
        implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Lifecycle phases: SURFACE_CREATED after onSurfaceCreated, STARTED after doStart, STOPPED at
     * construction and after doStop.
     */
    public enum CamGlRenState {
        SURFACE_CREATED, STARTED, STOPPED
    }
    private static final String LOGTAG = "CameraGLRendererBase";

    /**
     * Used only for the log message in onSurfaceChanged.
     */
    private static String state2string(CamGlRenState state)
    {
        switch(state)
        {
            case SURFACE_CREATED:
                return "SURFACE_CREATED";
            case STARTED:
                return "STARTED";
            case STOPPED:
                return "STOPPED";
        }

        return null;
    }

    /**
     * Starts as STOPPED, so the first onSurfaceChanged calls doStart; doStop returns early while
     * it is STOPPED, so a second stop releases nothing twice.
     */
    private CamGlRenState mState = CamGlRenState.STOPPED;

    protected final CameraGLSurfaceView mView;

    /**
     * Sizes use -1 for "not set yet" and doStop resets them all to -1. The base class never
     * assigns the camera size anything else, so its values are whatever the subclass's
     * setCameraPreviewSize leaves there.
     */
    protected int mCameraIndex = -1;
    protected int mMaxCameraWidth = -1;
    protected int mMaxCameraHeight = -1;
    /**
     * Size of FBO1 and of every Frame given to the listener; it comes from VisionWrapper's
     * internal processing size, not from the camera or surface size.
     */
    protected int mFBOWidth = -1;
    protected int mFBOHeight = -1;
    protected int mCameraWidth = -1;
    protected int mCameraHeight = -1;
    /**
     * Display orientation read in onSurfaceChanged; values 1 and 3 decide swapOfSize there.
     */
    protected int deviceOrientation = 1;
    protected VisionContext mVisionCtx = null;

    protected SurfaceTexture mSTexture = null;
    private int mSurfaceWidth = -1;
    private int mSurfaceHeight = -1;
    private int mCaptureWidth = -1;
    private int mCaptureHeight = -1;
    /**
     * Set by the frame-available callback and cleared by the onDrawFrame that latches the frame;
     * onDrawFrame draws nothing while it is false.
     */
    private boolean mUpdateST = false;
    private boolean mUseMaxCamSize = false;
    private GLSurfaceView.Renderer mPostRenderer = null;
    private String mCaptureFilename;
    /**
     * Holds the OES texture the SurfaceTexture writes camera images into; created in doStart, also
     * given to VisionContext and to the drawers that read the camera.
     */
    private int[] mCameraTexId = {0};
    /**
     * Passed into every Frame; onSurfaceChanged forces it to true for the four DRAW_ camera modes,
     * whatever enable or disable set before.
     */
    private boolean mJavaMultithreading = false;
    private boolean mCaptureRequested = false;
    private OnCaptureTakenListener mOnCaptureTakenListener = null;

    /**
     * Drawers are named source-to-target; each is built in onSurfaceChanged from the current sizes
     * and must exist before onDrawFrame or setRecorder touches it.
     */
    private RectangleFBODrawable mDrawerOESToFBO1 = null;
    private RectangleFBODrawable mDrawerOESToFBO2 = null;
    private RectangleFBODrawable mDrawerFBO1ToScreen = null;
    private RectangleFBODrawable mDrawerFBO1ToFBO2 = null;
    private RectangleFBODrawable mDrawerFBO2ToScreen = null;
    private RectangleFBODrawable mDrawerOESToScreen = null;

    /**
     * Non-null exactly while recording; isRecording tests it and onDrawFrame then routes the final
     * image through FBO2.
     */
    private RenderSrfTex mRenderSrfTex = null;

    public CameraGLRendererBase(CameraGLSurfaceView view) {
        mView = view;
    }

    public abstract void closeCamera();

    private void deleteSurfaceTexture() {
        Log.d(LOGTAG, "deleteSurfaceTexture");

        if (mSTexture != null) {
            mSTexture.release();
            mSTexture = null;
        }
    }

    public void disableJavaMultithreading() {
        mJavaMultithreading = false;
    }

    /**
     * The old SurfaceTexture is released before a new OES texture replaces it, mSTexture is in
     * place before openCamera is called, and the state becomes STARTED only after openCamera
     * returns. If a camera size is already known, FBO1 and the listener are set up at once;
     * otherwise onSurfaceChanged does it.
     */
    public synchronized void doStart() {

        Log.d(LOGTAG, "doStart");

        deleteSurfaceTexture();
        mCameraTexId[0] = GlUtil.createOESTex();
        mSTexture = new SurfaceTexture(mCameraTexId[0]);
        VisionContext.setYuvTexId(mCameraTexId[0]);
        mSTexture.setOnFrameAvailableListener(this);

        openCamera(mCameraIndex);

        mState = CamGlRenState.STARTED;

        if (mCameraWidth > 0 && mCameraHeight > 0) {
            setPreviewSize(mCameraWidth, mCameraHeight);
        }
    }

    /**
     * Tears down in order: camera, pending frame, SurfaceTexture, drawers, GraphicsWrapper, then
     * all sizes back to -1 so the next start sizes everything afresh. When already STOPPED it only
     * closes the camera and clears the flag, and the listener is not told the view stopped.
     */
    public void doStop() {

        synchronized (this) {

            Log.d(LOGTAG, "doStop");

            synchronized (this) {
                closeCamera();
                mUpdateST = false;

                if (mState == CamGlRenState.STOPPED) {
                    return;
                }
                deleteSurfaceTexture();
                // Skipped when doStart ran but onSurfaceChanged never built the drawers.
                if (mDrawerOESToFBO1 != null && mDrawerFBO1ToScreen != null && mDrawerFBO1ToFBO2 != null && mDrawerFBO2ToScreen != null && mDrawerOESToScreen != null) {
                    mDrawerOESToFBO1.release();
                    mDrawerFBO1ToScreen.release();
                    mDrawerFBO1ToFBO2.release();
                    mDrawerFBO2ToScreen.release();
                    mDrawerOESToScreen.release();
                    mDrawerOESToFBO2.release();
                    mDrawerOESToFBO2 = null;
                    mDrawerOESToFBO1 = null;
                    mDrawerFBO1ToScreen = null;
                    mDrawerFBO1ToFBO2 = null;
                    mDrawerFBO2ToScreen = null;
                    mDrawerOESToScreen = null;
                }

                mState = CamGlRenState.STOPPED;
                GraphicsWrapper.onSurfaceDestroyed();

                mCameraHeight = -1;
                mCameraWidth = -1;
                mMaxCameraHeight = -1;
                mMaxCameraWidth = -1;
                mFBOHeight = -1;
                mFBOWidth = -1;
                mSurfaceHeight = -1;
                mSurfaceWidth = -1;
                mCaptureHeight = -1;
                mCaptureWidth = -1;
            }

            CameraGLSurfaceView.CameraTextureListener texListener = this.mView.getCameraTextureListener();
            if (texListener != null) {
                texListener.onCameraViewStopped();
            }
        }
    }

    public void enableJavaMultithreading() {
        mJavaMultithreading = true;
    }

    public Size getCameraSize() {
        return new Size(mCameraWidth, mCameraHeight);
    }

    public Size getFBOSize() {
        return new Size(mFBOWidth, mFBOHeight);
    }

    public Size getPreviewSize() {
        return new Size(mSurfaceWidth, mSurfaceHeight);
    }

    /**
     * Records FBO1's size only; the framebuffer is allocated when onSurfaceChanged builds
     * mDrawerOESToFBO1 with these values.
     */
    private void initFBOs(int width, int height) {
        Log.d(LOGTAG, "initFBOs(" + width + "x" + height + ")");
        mFBOWidth = width;
        mFBOHeight = height;
    }

    public boolean isRecording() {
        return this.mRenderSrfTex != null;
    }

    /**
     * Runs on the GL thread. A pending capture is served first; then, only if a new camera frame
     * arrived, the texture is updated and the frame routed through the pipeline, and without a
     * texture listener the raw camera image goes straight to the screen. Example: DRAW_FREE while
     * recording draws camera to FBO1, calls the listener, draws FBO1 into FBO2, then shows FBO2
     * and hands it to the recorder.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GlUtil.checkGlError("onDrawFrame_S");
        synchronized (this) {
            // Reads width by height pixels from the origin of the bound framebuffer, saves them to
            // the file and passes the same bitmap to the listener; clearing the flag makes each
            // request yield one capture.
            if (mCaptureRequested) {
                Bitmap bitmap = GlUtil.createBitmapFromGLSurface(0,
                        0,
                        mCaptureWidth,
                        mCaptureHeight);

                GlUtil.saveBitmapToFolder(bitmap, mCaptureFilename);
                if (mOnCaptureTakenListener != null) {
                    mOnCaptureTakenListener.onCaptureTaken(mCaptureFilename,
                            bitmap);
                }
                mCaptureRequested = false;
            }

            // updateTexImage must run on the thread that owns the GL context; it latches the
            // newest camera image into the OES texture.
            if (mUpdateST) {
                mSTexture.updateTexImage();
                mSTexture.getTransformMatrix(GlUtil.createIdentityMtx());

                mUpdateST = false;
                GLES20.glClear(16384);
                CameraGLSurfaceView.CameraTextureListener texListener = this.mView.getCameraTextureListener();
                if (texListener != null) {

                    // The camera image is copied into FBO1 at processing size before anything else
                    // reads it, so the listener and the later drawers see the same frame.
                    this.mDrawerOESToFBO1.draw();

                    Frame inputFrame = new Frame(this.mFBOWidth,
                            this.mFBOHeight,
                            this.mDrawerOESToFBO1.getFboTexId(),
                            mJavaMultithreading);

                    texListener.onCameraNewFrame(inputFrame);

                    FBODrawable finalDrawer;
                    // Without a post renderer the camera mode picks the source: the four DRAW_
                    // modes show FBO1 after inputFrame.drawBufferToTexture, any other mode shows
                    // the raw OES image; recording redirects either choice into FBO2.
                    if (this.mPostRenderer == null) {
                        if (this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_DEBUG ||
                                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_BOOKED ||
                                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_FREE ||
                                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_NONE
                        ) {

                            inputFrame.drawBufferToTexture();
                            finalDrawer = isRecording()
                                    ? this.mDrawerFBO1ToFBO2
                                    : this.mDrawerFBO1ToScreen;
                        } else {
                            // FBO2 is mDrawerFBO1ToFBO2's framebuffer, which the screen and the
                            // recorder read; FBO1 holds this camera frame since the copy above.
                            finalDrawer = isRecording()
                                    ? this.mDrawerFBO1ToFBO2
                                    : this.mDrawerOESToScreen;
                        }

                        finalDrawer.draw();
                    } else {
                        // The post renderer draws into the framebuffer of mDrawerFBO1ToFBO2 while
                        // recording, otherwise into framebuffer 0, the default window surface.
                        int[] fboIds = {isRecording() ? this.mDrawerFBO1ToFBO2.getFboFramebufferId() : 0};
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds[0]);
                        this.mPostRenderer.onDrawFrame(gl);
                    }

                    // While recording, the FBO2 texture is shown on screen and then drawn by
                    // RenderSrfTex for the recorder.
                    if (isRecording()) {
                        this.mDrawerFBO2ToScreen.draw();
                        this.mRenderSrfTex.draw();
                    }
                } else {
                    this.mDrawerOESToScreen.draw();
                }
            }
        }

        GlUtil.checkGlError("onDrawFrame_E");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        synchronized (this) {
            mUpdateST = true;
        }

        mView.requestRender();
    }

    public void onPause() {
        Log.i(LOGTAG, "onPause");
    }

    /**
     * Only a post renderer whose class is exactly ArRenderer is refreshed; the exact-class test
     * skips subclasses.
     */
    public void onResume() {
        Log.i(LOGTAG, "onResume");

        if ((mPostRenderer != null) && (mPostRenderer.getClass() == ArRenderer.class)) {
            ((ArRenderer) mPostRenderer).refresh();
        }
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {

        Log.d(LOGTAG, "onSurfaceChanged(" + width + "x" + height + "): State: " + state2string(mState));
        mSurfaceWidth = width;
        mSurfaceHeight = height;

        // doStart may already have sized the camera; setPreviewSize runs again below, passing the
        // surface size to setCameraPreviewSize.
        if (mState != CamGlRenState.STARTED) {
            doStart();
        } else if (mDrawerOESToFBO1 != null) {
            mDrawerOESToFBO1.release();
            mDrawerOESToFBO2.release();
            mDrawerFBO1ToScreen.release();
            mDrawerFBO1ToFBO2.release();
            mDrawerFBO2ToScreen.release();
            mDrawerOESToScreen.release();
        }

        this.setPreviewSize(width, height);
        // The context is fetched, changed and written back so VisionWrapper holds the new
        // orientation.
        this.mVisionCtx = VisionWrapper.getContext();
        this.deviceOrientation = ((WindowManager) this.mView.getContext().getSystemService(
                Context.WINDOW_SERVICE)).
                getDefaultDisplay().getOrientation();

        VisionContext.setDeviceOrientation(this.deviceOrientation);
        this.mVisionCtx.deviceOrientation = this.deviceOrientation;
        VisionWrapper.setContext(this.mVisionCtx);

        mDrawerOESToFBO1 = new RectangleFBODrawable(
                this.mFBOWidth,
                this.mFBOHeight,
                false,
                true,
                true);

        // FBO1's texture goes to VisionContext as well as to the drawers below that read FBO1.
        this.mDrawerOESToFBO1.setTextureToDrawId(mCameraTexId[0]);
        VisionContext.setFboTexId(this.mDrawerOESToFBO1.getFboTexId());

        this.mDrawerOESToScreen = new RectangleFBODrawable(
                this.mSurfaceWidth,
                this.mSurfaceHeight,
                true,
                true);

        this.mDrawerOESToScreen.setTextureToDrawId(this.mCameraTexId[0]);

        if (this.mPostRenderer != null) {
            this.mPostRenderer.onSurfaceChanged(gl, width, height);
        }

        if (this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_DEBUG ||
                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_BOOKED ||
                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_FREE ||
                this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_NONE
        ) {
            mJavaMultithreading = true;
        }

        mDrawerFBO1ToScreen = new RectangleFBODrawable(
                this.mSurfaceWidth,
                this.mSurfaceHeight,
                true,
                false);

        this.mDrawerFBO1ToScreen.setTextureToDrawId(
                this.mDrawerOESToFBO1.getFboTexId());

        this.mDrawerFBO1ToFBO2 = new RectangleFBODrawable(
                this.mSurfaceWidth,
                this.mSurfaceHeight,
                false,
                false);

        this.mDrawerFBO1ToFBO2.setTextureToDrawId(
                this.mDrawerOESToFBO1.getFboTexId());

        this.mDrawerFBO2ToScreen = new RectangleFBODrawable(
                width,
                height,
                true,
                false,
                true);

        this.mDrawerFBO2ToScreen.setTextureToDrawId(this.mDrawerFBO1ToFBO2.getFboTexId());

        this.mDrawerOESToFBO2 = new RectangleFBODrawable(
                this.mSurfaceWidth,
                this.mSurfaceHeight,
                false,
                true);

        this.mDrawerOESToFBO2.setTextureToDrawId(
                this.mCameraTexId[0]);

        // Example: a phone at orientation 1 or 3 gives true, at 0 or 2 false; a tablet inverts
        // both, so a tablet at 0 gives true. The flag goes to generateCorners along with the
        // camera and surface sizes.
        boolean swapOfSize = this.deviceOrientation == 1 || this.deviceOrientation == 3;
        if (this.mVisionCtx.isTablet) {
            swapOfSize = !swapOfSize;
        }

        float[] vertices = GlUtil.generateCorners(
                this.mCameraWidth,
                this.mCameraHeight,
                this.mSurfaceWidth,
                this.mSurfaceHeight,
                swapOfSize);

        // The same corners and rotation go to the three drawers that place an image on screen or
        // into FBO2; OES to FBO1, OES to FBO2 and FBO2 to screen keep what they were built with.
        this.mDrawerFBO1ToFBO2.setVertices(vertices);
        this.mDrawerFBO1ToFBO2.setTextureRotation(this.deviceOrientation, this.mVisionCtx.isTablet);
        this.mDrawerFBO1ToScreen.setVertices(vertices);
        this.mDrawerFBO1ToScreen.setTextureRotation(this.deviceOrientation, this.mVisionCtx.isTablet);
        this.mDrawerOESToScreen.setVertices(vertices);
        this.mDrawerOESToScreen.setTextureRotation(this.deviceOrientation, this.mVisionCtx.isTablet);

        // Depth testing with LEQUAL stays enabled for every draw that follows, the post renderer's
        // included.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        GLES20.glDepthMask(true);
        GlUtil.checkGlError("onSurfaceChanged_E");
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {

        Log.i(LOGTAG, "onSurfaceCreated");
        this.mVisionCtx = VisionWrapper.getContext();
        if (this.mVisionCtx.cameraMode == VisionContext.CameraMode.DRAW_AR &&
                mPostRenderer == null) {
            this.mPostRenderer = new ArRenderer();
        }

        GraphicsWrapper.setGLSurfaceView(mView);
        String glVer = GLES20.glGetString(GLES20.GL_VERSION);
        if (glVer != null)
            Log.i(LOGTAG, "OpenGL ES version: " + glVer);

        GLES20.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        if (this.mPostRenderer != null) {
            this.mPostRenderer.onSurfaceCreated(gl, config);
        }

        mState = CamGlRenState.SURFACE_CREATED;
    }

    public abstract void openCamera(int cameraIndex);

    public void removePostRenderer() {

        this.mPostRenderer = null;
    }

    /**
     * Synchronized with onDrawFrame; the fields are read by the next onDrawFrame, which clears the flag after
     * serving it, so a second request before then overwrites the first.
     */
    public void requestCapture(String filepath, int width, int height,
                               OnCaptureTakenListener onCaptureTakenListener) {

        synchronized (this) {
            mCaptureFilename = filepath;
            mCaptureWidth = width;
            mCaptureHeight = height;
            mOnCaptureTakenListener = onCaptureTakenListener;
            mCaptureRequested = true;
        }
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    /**
     * Fixes useMaximum to false; setPreviewSize calls the three-argument form with mUseMaxCamSize
     * instead.
     */
    private void setCameraPreviewSize(int width, int height) {
        setCameraPreviewSize(width, height, false);
    }

    public abstract void setCameraPreviewSize(int width, int height, boolean useMaximum);

    public void setMaxCameraPreviewSize(int maxWidth, int maxHeight) {
        mMaxCameraWidth = maxWidth;
        mMaxCameraHeight = maxHeight;
    }

    public void setPostRenderer(GLSurfaceView.Renderer renderer) {
        this.mPostRenderer = renderer;
    }

    /**
     * Sizing runs under the lock: the subclass picks the camera size, VisionWrapper is told it,
     * and FBO1 takes the processing size VisionWrapper returns. The listener callback runs after
     * the lock is released.
     */
    public void setPreviewSize(int width, int height) {
        synchronized (this) {
            setCameraPreviewSize(width, height, mUseMaxCamSize);
            VisionWrapper.setCameraFrameSize(this.mCameraWidth, this.mCameraHeight);

            Size internalProcessingSize = VisionWrapper.getInternalProcessingSize();
            initFBOs(internalProcessingSize.w,
                    internalProcessingSize.h);
        }
        CameraGLSurfaceView.CameraTextureListener texListener =
                this.mView.getCameraTextureListener();

        if (texListener != null) {
            texListener.onCameraViewStarted(mCameraWidth, mCameraHeight);
        }
    }

    /**
     * Needs onSurfaceChanged to have built mDrawerFBO1ToFBO2, whose FBO texture is what gets
     * encoded; a second call replaces the current RenderSrfTex.
     */
    public synchronized void setRecorder(MyRecorder recorder) {
        this.mRenderSrfTex = new RenderSrfTex(this.mDrawerFBO1ToFBO2.getFboTexId(),
                recorder);
    }

    public void setUseMaxCamSize(boolean maxCamSize) {
        this.mUseMaxCamSize = maxCamSize;
    }

    /**
     * A null recorder leaves the recording state unchanged; otherwise the recorder is stopped and
     * isRecording turns false for the next frame.
     */
    public synchronized void stopRecording(MyRecorder recorder) {

        if (recorder != null) {
            recorder.stop();
            mRenderSrfTex = null;
        }
    }

}
