/*
 * Bridges Android sensor, GPS and GSM cell data into a native library loaded when the class
 * initializes. The static register stores the context in the lazily created singleton and then
 * calls native register. fromNativeRegisterCallbacks hands an array of type codes to
 * registerCallbacks, which subscribes to each one. Two codes, 100 and 101, stand for GPS and GSM
 * cell position instead of a SensorManager sensor. Sensor events and GPS fixes are passed straight
 * to native methods, and unregister tears down the GPS listeners, the sensor listener and the
 * native state in that order.
 */
package com.velrazo.vision.sdk.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SensorCapture implements SensorEventListener {
  private static final String LOGTAG = "SensorCapture";
  /**
   * Checked in registerCallbacks before a code is treated as a SensorManager sensor type.
   */
  private static int GPS_SENSOR_TYPE = 100;
  private static int GMS_CELL_SENSOR_TYPE = 101;

  /**
   * Records the subscribed sensors. unregisterCallbacks removes the listener from all sensors in
   * one call and does not read this list.
   */
  private List<Sensor> mSensors = new ArrayList<Sensor>();
  private SensorManager mSensorManager;
  private Context mContext = null;
  /**
   * Shared instance whose mContext is read by registerCallbacks and setCurrentGMSCellLocation, so
   * setContext must run before either of them.
   */
  private static SensorCapture instance;

  public void setContext(Context context) {
    mContext = context;
  }

  public static void register(Context context) {
    register(context, false);
  }

  public static void register(Context context, boolean useUnity) {
    // The context is stored before native register, because the callback path reads it from the
    // singleton.
    getInstance().setContext(context);
    register(useUnity);
  }

  public static native void onGMSCellLocationChanged(
      GsmCellLocation cellLocation, int mcc, int mnc);

  private static native void register(boolean useUnity);
  public static native void nativeUnregister();
  public native void nativeOnSensorChanged(SensorEvent event);

  private static void fromNativeRegisterCallbacks(int[] sensorsToEnable){
    SensorCapture.getInstance().registerCallbacks(sensorsToEnable);
  }

  public static SensorCapture getInstance() {
    if (instance == null) {
      instance = new SensorCapture();
    }
    return instance;
  }

  /**
   * Packs a fix into eight doubles in a fixed order: latitude, longitude, altitude, bearing,
   * speed, accuracy, bearing accuracy and vertical accuracy. The last two are -1 below API 26,
   * where Location lacks those getters. A null fix is ignored, which covers getLastGPSLocation
   * returning null.
   */
  public static void onGPSLocationChanged(Location loc) {
    if (loc == null) {
      return;
    }
    double[] ldata = new double[8];
    ldata[0] = loc.getLatitude();
    ldata[1] = loc.getLongitude();
    ldata[2] = loc.getAltitude();
    ldata[3] = loc.getBearing();
    ldata[4] = loc.getSpeed();
    ldata[5] = loc.getAccuracy();
    if (Build.VERSION.SDK_INT >= 26) {
      ldata[6] = loc.getBearingAccuracyDegrees();
      ldata[7] = loc.getVerticalAccuracyMeters();
    } else {
      ldata[6] = -1;
      ldata[7] = -1;
    }
    nativeOnGPSLocationChanged(ldata);
  }

  private static native void nativeOnGPSLocationChanged(double[] locationData);

  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  public void onSensorChanged(SensorEvent event) {
    nativeOnSensorChanged(event);
  }

  static
  {
    try {
      System.loadLibrary("bookkercorp-android");
    } catch (UnsatisfiedLinkError e) {
      Log.e("JNI", "Error: Could not load native library");
      throw e;
    }
  }

  /**
   * Each code takes one branch. 100 registers GPS listeners and sends the current last fix at
   * once, and 101 sends the current cell location once. Any other code is taken as a SensorManager
   * type and subscribed at normal delay.
   */
  private void registerCallbacks(int[] sensorsToEnable) {
    mSensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
    for (int sensorType : sensorsToEnable) {
      if (sensorType == GPS_SENSOR_TYPE) {
        GPSLocationManager.register(mContext);
        onGPSLocationChanged(GPSLocationManager.getLastGPSLocation());
      } else if (sensorType == GMS_CELL_SENSOR_TYPE) {
        setCurrentGMSCellLocation();
      } else {
        Sensor s = mSensorManager.getDefaultSensor(sensorType);
        mSensorManager.registerListener(
          this, s, SensorManager.SENSOR_DELAY_NORMAL);
        mSensors.add(s);
      }
    }
  }

  private void unregisterCallbacks() {
    // Does nothing if registerCallbacks never ran.
    if (mSensorManager != null) {
      mSensorManager.unregisterListener(this);
    }
  }

  @SuppressLint("MissingPermission")
  private static void setCurrentGMSCellLocation() {
    Context context = SensorCapture.getInstance().mContext;
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    CellLocation location = tm.getCellLocation();
    // A null location passes this check and is passed on as null; only a non-GSM location stops
    // here.
    if (location != null && !(location instanceof GsmCellLocation)) {
      Log.e(LOGTAG, "Cell location is not a GSM cell location");
      return;
    }
    GsmCellLocation cellLocation = (GsmCellLocation)location;
    int mcc, mnc;
    // Split as three characters of country code, then the rest as network code. For example,
    // "310260" gives mcc 310 and mnc 260. A string shorter than three characters, or one with
    // non-digits, would throw.
    String operator = tm.getNetworkOperator();
    if (TextUtils.isEmpty(operator) == false) {
      mcc = Integer.parseInt(operator.substring(0, 3));
      mnc = Integer.parseInt(operator.substring(3));
      onGMSCellLocationChanged(cellLocation, mcc, mnc);
    } else {
      Log.e(LOGTAG, "Cannot get the operator information");
    }
  }

  private static void setCurrentGPSAndGMSCellLocation() {
    setCurrentGMSCellLocation();
    onGPSLocationChanged(GPSLocationManager.getLastGPSLocation());
  }

  public static void unregister() {
    // mSensors and the stored context are left in place.
    GPSLocationManager.unregister();
    SensorCapture.getInstance().unregisterCallbacks();
    SensorCapture.nativeUnregister();
  }

}
