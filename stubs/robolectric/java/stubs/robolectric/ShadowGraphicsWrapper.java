/*
 * STAND-IN for the native part of the vision SDK's renderer (GraphicsWrapper's library
 * "bookkercorp-android", not here): a Robolectric shadow, registered in
 * src/test/resources/robolectric.properties for the start and the tests, that skips loading the
 * library and gives its native methods plain bodies: nothing is drawn, figures are taken and
 * dropped, zoom-in never animates, and of the camera's supported preview sizes the first one that
 * fits the asked width and height is chosen (or the first size). GraphicsWrapper's own Java code
 * runs as it is.
 */
package stubs.robolectric;

import android.graphics.Bitmap;

import com.velrazo.vision.sdk.graphics.Figure;
import com.velrazo.vision.sdk.graphics.GraphicsWrapper;
import com.velrazo.vision.sdk.wrapper.Rectangle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GraphicsWrapper.class, isInAndroidSdk = false)
public class ShadowGraphicsWrapper {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void notifyIfZoomIn() {
    }

    @Implementation
    protected static void onSurfaceChanged(int width, int height) {
    }

    @Implementation
    protected static void onSurfaceCreated() {
    }

    @Implementation
    protected static float[] getFrameGlCorners(int width, int height, int resolutionWidth, int resolutionHeight, boolean isTopToBottom) {
        return new float[8];
    }

    @Implementation
    protected static void nativeLoadObj3DModel(String modelObjFile) {
    }

    @Implementation
    protected static void nativeUnloadObj3DModel() {
    }

    @Implementation
    protected static void startZoomInAnimationNative(long modelId, Rectangle animationRectangle) {
    }

    @Implementation
    protected static void stopZoomInAnimation(long modelId) {
    }

    @Implementation
    protected static void nativePushFigure(Figure figure) {
    }

    @Implementation
    protected static void nativeRemoveFigure(long modelId) {
    }

    @Implementation
    protected static void natRectifyTrainedImage(Bitmap srcBitmap, Bitmap dstBitmap, float[] modelCorners, float resolutionP0, float resolutionP1) {
    }

    @Implementation
    protected static int nativeFindBestFittingSize(int[] supportedWidths, int[] supportedHeights, int width, int height) {
        return firstFitting(supportedWidths, supportedHeights, width, height);
    }

    @Implementation
    protected static int nativeFindLargestFittingSize(int[] supportedWidths, int[] supportedHeights, int width, int height) {
        return firstFitting(supportedWidths, supportedHeights, width, height);
    }

    @Implementation
    protected static void useDetectingEffect(int effectIndex, int transparencyInPercentage, int codeLuminationInPercentage) {
    }

    @Implementation
    protected static void doNotUseDetectingEffect() {
    }

    @Implementation
    protected static void load3DPreDefinedFigures() {
    }

    @Implementation
    protected static void setZoomInColor(int red, int green, int blue, int alpha) {
    }

    @Implementation
    protected static void onDrawFrame() {
    }

    private static int firstFitting(int[] widths, int[] heights, int width, int height) {
        for (int i = 0; i < widths.length; i++) {
            if (widths[i] <= Math.max(width, height) && heights[i] <= Math.min(width, height)) {
                return i;
            }
        }
        return 0;
    }
}
