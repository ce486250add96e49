/*
 * Holds camera and image geometry values, each starting at -1 until filled in, and can swap every
 * horizontal/vertical pair in place.
 */
package com.velrazo.vision.sdk.wrapper;

public class CameraCalibration {
  public float focalLength = -1.f;
  public float horizontalViewAngle = -1.f;
  public float verticalViewAngle = -1.f;
  public int imageWidth = -1;
  public int imageHeight = -1;
  public int cameraMaxWidth = -1;
  public int cameraMaxHeight = -1;

  /**
   * Focal length is left alone. Running this twice restores the original values.
   */
  public void rotateCalibration() {
    float temp = horizontalViewAngle;
    horizontalViewAngle = verticalViewAngle;
    verticalViewAngle = temp;

    int tmpInt = imageWidth;
    imageWidth = imageHeight;
    imageHeight = tmpInt;

    tmpInt = cameraMaxWidth;
    cameraMaxWidth = cameraMaxHeight;
    cameraMaxHeight = tmpInt;
  }
}
