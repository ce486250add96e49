/*
 * Static bridge to a native graphics library, loaded when the class initializes, that exposes
 * rendering entry points to Java. Model load and unload and figure push and remove are queued onto
 * the GL thread of the GLSurfaceView registered through setGLSurfaceView. Before registration, or
 * after onSurfaceDestroyed, those requests are dropped without error. The single static zoom-in
 * listener decides isZoomInEnabled, supplies the rectangle for each zoom-in animation, and is
 * notified on the main thread when one finishes. The camera-size helpers put each size in
 * landscape order, longer side first, before native code picks an index into the caller's list.
 */
package com.velrazo.vision.sdk.graphics;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velrazo.vision.sdk.model.Model;
import com.velrazo.vision.sdk.wrapper.Rectangle;

import java.util.List;

public class GraphicsWrapper {

    /**
     * Shared by every caller in the process; runOnGlThread copies it into a local once, so a
     * concurrent onSurfaceDestroyed cannot null it between the check and the queueEvent call.
     */
    private static GLSurfaceView mGLSurfaceView=null;
    /**
     * Non-null means zoom-in is enabled; startZoomInAnimation also reads its rectangle from this
     * listener, so it needs the field to be set.
     */
    private static OnZoomInFinalizedListener mOnZoomInFinalizedListener=null;

    // Loads the native library when the class is initialized.
    static {
        try{
            System.loadLibrary("bookkercorp-android");
        }
        catch (UnsatisfiedLinkError e) {
            Log.e("JNI", "Error: Could not load native library");
            // Rethrowing makes class initialization fail, so any later use of the class raises an
            // error instead of reaching unlinked native methods.
            throw e;
        }
    }

    private static native void notifyIfZoomIn();
    public static native void onSurfaceChanged(int width, int height);
    public static native void onSurfaceCreated();
    public static native float[] getFrameGlCorners(int width, int height, int resolutionWidth, int resolutionHeight, boolean isTopToBottom);
    private static native void nativeLoadObj3DModel(String model_obj_file);
    private static native void nativeUnloadObj3DModel();
    private static native void startZoomInAnimationNative(long model_id, Rectangle animationRectangle);
    public static native void stopZoomInAnimation(long model_id);
    private static native void nativePushFigure(Figure figure);
    private static native void nativeRemoveFigure(long model_id);
    private static native void natRectifyTrainedImage(Bitmap src_bitmap, Bitmap dst_bitmap, float [] model_corners, float resolutionP0, float resolutionP1);
    private static native int nativeFindBestFittingSize(int[] supportedWidths, int[] supportedHeights, int width, int height);
    private static native int nativeFindLargestFittingSize(int[] supportedWidths, int[] supportedHeights, int width, int height);
    public static native void useDetectingEffect(int effectIndex, int transparencyInPercentage, int codeLuminationInPercentage);
    public static native void doNotUseDetectingEffect();
    public static native void load3DPreDefinedFigures();
    public static native void setZoomInColor(int red, int green, int blue, int alpha);
    public static native void onDrawFrame();


    public static boolean isZoomInEnabled(){return mOnZoomInFinalizedListener!=null;}

    public static void setGLSurfaceView(GLSurfaceView glSurfaceView) {

        mGLSurfaceView = glSurfaceView;

    }

    public static void onSurfaceDestroyed(){

        mGLSurfaceView = null;

    }

    /**
     * Passing null turns isZoomInEnabled off; the native notifyIfZoomIn runs after every
     * assignment, including null, so native code is told after the field has changed.
     */
    public static void setOnZoomInFinalizedListener(OnZoomInFinalizedListener onZoomInFinalizedListener) {

        mOnZoomInFinalizedListener = onZoomInFinalizedListener;
        notifyIfZoomIn();

    }

    // Invoked from native code once the zoom-in animation has finished.
    private static void callToOnZoomInFinalizedListeners() {

        // Posting to the main looper runs onZoomInFinalized on the UI thread, not on the thread
        // native code called from; the field is read when the runnable runs, so a listener
        // replaced in between is the one called.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                mOnZoomInFinalizedListener.onZoomInFinalized();

            }
        });

    }

    /**
     * Returns before the model is loaded; the load runs later on the GL thread, or never if no
     * surface view is registered.
     */
    public static void loadObj3DModel(final String model_obj_file) {

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                nativeLoadObj3DModel(model_obj_file);
            }
        });

    }

    public static void unloadObj3DModel() {

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                nativeUnloadObj3DModel();
            }
        });

    }

    /**
     * Unlike the queued methods, this calls native code on the caller's thread; VisionView calls
     * it from a task it queued to the GL thread.
     */
    public static void startZoomInAnimation(Model model) {

        mOnZoomInFinalizedListener.getAnimationRectangle(model);
        startZoomInAnimationNative(model.getId(), mOnZoomInFinalizedListener.getAnimationRectangle(model));

    }

    public static void pushFigure(final Figure figure) {

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                nativePushFigure(figure);
            }
        });

    }

    public static void removeFigure(final long model_id) {

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                nativeRemoveFigure(model_id);
            }
        });

    }

    /**
     * The destination is allocated here at the requested size in ARGB_8888, handed to native code
     * together with the source, and returned after the native call.
     */
    public static Bitmap rectifyTrainedImage(Bitmap src_bitmap, int rectifiedWidth, int rectifiedHeight, float[] model_corners, float resolutionP0, float resolutionP1) {

        Bitmap dst_bitmap = Bitmap.createBitmap(rectifiedWidth, rectifiedHeight, Bitmap.Config.ARGB_8888);
        natRectifyTrainedImage(src_bitmap, dst_bitmap, model_corners, resolutionP0, resolutionP1);

        return dst_bitmap;
    }

    /**
     * Fixes the first resolution value at 0.5f; for example, (bmp, 256, 256, corners, 0.8f) calls
     * the full overload with resolutionP0 = 0.5 and resolutionP1 = 0.8.
     */
    public static Bitmap rectifyTrainedImage(Bitmap src_bitmap, int rectifiedWidth, int rectifiedHeight, float[] model_corners, float rectifiedAreaPercentage) {

        return rectifyTrainedImage(src_bitmap, rectifiedWidth, rectifiedHeight, model_corners, 0.5f, rectifiedAreaPercentage);

    }

    /**
     * Sizes are normalized so orientation does not matter: 720x1280 and 1280x720 both become width
     * 1280, height 720; the returned index selects the caller's original Size object, and an index
     * outside the list makes get throw IndexOutOfBoundsException.
     */
    public static Camera.Size findBestFittingSize(List<Camera.Size> supportedSizes, int width, int height) {

        int n_sizes=supportedSizes.size();
        int[] supportedWidths = new int[n_sizes];
        int[] supportedHeights = new int[n_sizes];
        for (int i=0; i<n_sizes; i++) {
            Camera.Size size = supportedSizes.get(i);
            supportedWidths[i] = Math.max(size.width, size.height);
            supportedHeights[i] = Math.min(size.width, size.height);
        }
        return supportedSizes.get(nativeFindBestFittingSize(supportedWidths, supportedHeights, width, height));

    }

    /**
     * Same landscape normalization and index lookup as findBestFittingSize, but with a different
     * native selector.
     */
    public static Camera.Size findLargestFittingSize(List<Camera.Size> supportedSizes, int width, int height) {

        int n_sizes=supportedSizes.size();
        int[] supportedWidths = new int[n_sizes];
        int[] supportedHeights = new int[n_sizes];
        for (int i=0; i<n_sizes; i++) {
            Camera.Size size = supportedSizes.get(i);
            supportedWidths[i] = Math.max(size.width, size.height);
            supportedHeights[i] = Math.min(size.width, size.height);
        }
        return supportedSizes.get(nativeFindLargestFittingSize(supportedWidths, supportedHeights, width, height));

    }

    /**
     * getAnimationRectangle is asked for every zoom-in start; onZoomInFinalized is delivered on
     * the main thread.
     */
    public interface OnZoomInFinalizedListener {

        void onZoomInFinalized();
        Rectangle getAnimationRectangle(Model model);

    }

    private static void runOnGlThread(Runnable runnableFunction) {

        GLSurfaceView glSurfaceView = mGLSurfaceView;
        if (glSurfaceView!=null) glSurfaceView.queueEvent(runnableFunction);

    }

}
