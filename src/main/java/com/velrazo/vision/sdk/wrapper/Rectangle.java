package com.velrazo.vision.sdk.wrapper;

/*
 * The screen area that a zoom-in animation ends in (GraphicsWrapper.OnZoomInFinalizedListener
 * supplies it, the native renderer reads it).
 */
public class Rectangle {
}
