/*
 * Bundles camera calibration, GL texture ids and processing options into one object held by
 * VisionWrapper. The Context constructor fills in calibration, display rotation and the tablet
 * flag. When OCR is on, it also extracts OCR data from assets, choosing the Tesseract path when
 * VisionWrapper.withTesseract is true and extractEuclideanOcrFromAssets otherwise. The static
 * setters fetch the current object from VisionWrapper, change one field and pass it back through
 * VisionWrapper.setContext.
 */
package com.velrazo.vision.sdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import com.velrazo.vision.sdk.model.DeviceInfo;

public class VisionContext{
  public CameraCalibration calibration;
  /**
   * Both ids stay -1 until setYuvTexId or setFboTexId stores one.
   */
  public int yuvTextId = -1;
  public int fboTextId = -1;

  public CameraMode cameraMode = CameraMode.DRAW_PREVIEW;
  public boolean useOCR = false;
  public String tessdataPath;
  public boolean isTablet;
  public boolean showSensorsInfo = false;
  public boolean showFacadeInfo = false;
  public boolean asyncDetection = true;
  public boolean use3DModels = false;
  public boolean doNotProcess = false;
  public boolean useUnity = false;
  public boolean useFiltering = false;
  /**
   * Holds Display.getOrientation's rotation value, or -1 before it is read.
   */
  public int deviceOrientation = -1;
  public DeviceInfo deviceInfo = new DeviceInfo();
  public int posterIntermediateSize = -1;

  public VisionContext() {}
  public VisionContext(Activity activity) {
    this(activity, false);
  }
  public VisionContext(Context context, boolean useOCR) {
    calibration = VisionUtils.getCameraCalibration(context);

    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    deviceOrientation = display.getOrientation();

    this.useOCR = useOCR;
    // tessdataPath stays null when OCR is off.
    if (this.useOCR) {
      if (VisionWrapper.withTesseract()) {
        tessdataPath = VisionUtils.extractTesseractDictFromAssets(context);
      } else {
        tessdataPath = VisionUtils.extractEuclideanOcrFromAssets(context);
      }
    }
    isTablet = isTablet(context);
  }

  public static void setDeviceOrientation(int deviceOrientation) {
    VisionContext visionContext = VisionWrapper.getContext();
    // setContext runs only on an actual change, so repeating the same orientation does nothing.
    if (visionContext.deviceOrientation != deviceOrientation) {
      visionContext.deviceOrientation = deviceOrientation;
      VisionWrapper.setContext(visionContext);
    }
  }

  /**
   * Unlike setDeviceOrientation, this always calls setContext, even when the id is unchanged.
   */
  public static void setFboTexId(int fboTexId) {
    VisionContext visionContext = VisionWrapper.getContext();
    visionContext.fboTextId = fboTexId;
    VisionWrapper.setContext(visionContext);
  }

  public static void setYuvTexId(int yuvTexId) {
    VisionContext visionContext = VisionWrapper.getContext();
    visionContext.yuvTextId = yuvTexId;
    VisionWrapper.setContext(visionContext);
  }

  /**
   * getValue returns the number given to each constant, here equal to its declaration position 0
   * to 5.
   */
  public enum CameraMode {
    DRAW_PREVIEW(0),
    DRAW_AR(1),
    DRAW_DEBUG(2),
    DRAW_BOOKED(3),
    DRAW_FREE(4),
    DRAW_NONE(5);
    private int nVal;

    CameraMode(int nVal) {
      this.nVal = nVal;
    }

    public int getValue() {
      return this.nVal;
    }
  };

  /**
   * The mask keeps the screen-size bits. Large and xlarge count as tablets, while small, normal
   * and undefined sizes do not.
   */
  public static boolean isTablet(Context context) {
    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
