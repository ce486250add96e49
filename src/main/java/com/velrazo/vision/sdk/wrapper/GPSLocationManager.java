/*
 * Keeps process-wide static location state: one LocationManager, a list of fixes per provider
 * type, and the listeners it registered. register seeds each list from that provider's last known
 * fix and offers to open location settings when GPS is off. It then subscribes one MyListener per
 * provider with zero minimum time and distance. Each later fix replaces the contents of its list,
 * and GPS fixes are also forwarded to SensorCapture. Calling register again adds three more
 * listeners while the older ones stay in the list.
 */
package com.velrazo.vision.sdk.wrapper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GPSLocationManager {
  public enum LocationType {
    GPS,
    NETWORK,
    PASSIVE
  };

  private static String LOGTAG = "GPSLocationManager";
  private static LocationManager mLocationManager;
  private static SensorEventListener mSensorEventListener;
  /**
   * register appends a seed fix and each callback clears the list before adding, so the last
   * element is always the newest fix.
   */
  private static List<Location> mGPSLocations = new ArrayList<Location>();
  private static List<Location> mNetworkLocations = new ArrayList<Location>();
  private static List<Location> mPassiveLocations = new ArrayList<Location>();
  private static List<MyListener> mListeners = new ArrayList<MyListener>();

  /**
   * The dialog cannot be dismissed by back press or an outside touch. Yes opens the system
   * location settings and No just closes it. ctx must be able to show a dialog and start an
   * activity.
   */
  private static void buildAlertMessageNoGps(final Context ctx) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    builder
        .setMessage(
            "Your GPS seems to be disabled, do you want to enable it?")
        .setCancelable(false)
        .setPositiveButton(
            "Yes",
            new DialogInterface.OnClickListener() {
              public void onClick(
                  @SuppressWarnings("unused") final DialogInterface dialog,
                  @SuppressWarnings("unused") final int id) {
                ctx.startActivity(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
              }
            });
    builder.setNegativeButton(
        "No",
        new DialogInterface.OnClickListener() {
          public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
          }
        });
    final AlertDialog alert = builder.create();
    alert.show();
  }

  public static Location getLastGPSLocation() {
    // Null until a fix has been seeded or received.
    if (mGPSLocations.isEmpty()) {
      return null;
    } else {
      return mGPSLocations.get(mGPSLocations.size() - 1);
    }
  }

  private static String printLoc(Location loc) {
    return "Location: lat: " + loc.getLatitude() + ", long: "
      + loc.getLongitude() + ", Accuracy: " + loc.getAccuracy();
  }

  /**
   * Routes each fix by the type given at construction, not by the Location's own provider name.
   */
  public static class MyListener implements LocationListener {
    private LocationType mType;

    public MyListener(LocationType type) {
      mType = type;
    }

    public void onLocationChanged(Location location) {
      switch (mType) {
        case GPS:
          Log.d(LOGTAG, "Received new location of type: GPS");
          // Clearing before adding keeps only the newest fix.
          mGPSLocations.clear();
          mGPSLocations.add(location);
          // Only GPS fixes go on to the native side through SensorCapture.
          SensorCapture.onGPSLocationChanged(location);
          break;
        case NETWORK:
          Log.d(LOGTAG, "Received new location of type: NETWORK");
          mNetworkLocations.clear();
          mNetworkLocations.add(location);
          break;
        case PASSIVE:
          Log.d(LOGTAG, "Received new location of type: PASSIVE");
          mPassiveLocations.clear();
          mPassiveLocations.add(location);
          break;
      }
      Log.d(LOGTAG, printLoc(location));
    }

    /**
     * Provider on/off and status changes are ignored. The settings dialog in register is the only
     * reaction to GPS being off.
     */
    public void onProviderDisabled(String provider) {}

    public void onProviderEnabled(String provider) {}

    public void onStatusChanged(String provider, int status, Bundle extras) {}
  }

  /**
   * No permission check happens here. Callers must already hold location permission, or the
   * LocationManager calls throw SecurityException.
   */
  @SuppressLint("MissingPermission")
  public static void register(final Context activity) {
    mLocationManager =
        (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    // If GPS is disabled, offer the user to open the location settings
    if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      // The dialog does not block, so the seeding and subscriptions below go ahead even if GPS
      // stays off.
      buildAlertMessageNoGps(activity);
    }

    Location loc;
    loc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (loc != null) {
      mGPSLocations.add(loc);
      Log.d(LOGTAG, "Last GPS Location is: ");
      Log.d(LOGTAG, printLoc(loc));
    }

    loc =
        mLocationManager.getLastKnownLocation(
            LocationManager.NETWORK_PROVIDER);
    if (loc != null) {
      mNetworkLocations.add(loc);
      Log.d(LOGTAG, "Last NETWORK Location is: ");
      Log.d(LOGTAG, printLoc(loc));
    }

    loc =
        mLocationManager.getLastKnownLocation(
            LocationManager.PASSIVE_PROVIDER);
    if (loc != null) {
      mPassiveLocations.add(loc);
      Log.d(LOGTAG, "Last PASSIVE Location is: ");
      Log.d(LOGTAG, printLoc(loc));
    }

    MyListener gpsListener = new MyListener(LocationType.GPS);
    mListeners.add(gpsListener);
    // Zero time and distance request every update the provider produces. Callbacks arrive on the
    // calling thread's Looper, so register must run on a thread that has one, such as the main
    // thread.
    mLocationManager.requestLocationUpdates(
        LocationManager.GPS_PROVIDER, 0, 0, gpsListener);

    MyListener networkListener = new MyListener(LocationType.NETWORK);
    mListeners.add(networkListener);
    mLocationManager.requestLocationUpdates(
        LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);

    MyListener passiveListener = new MyListener(LocationType.PASSIVE);
    mListeners.add(passiveListener);
    mLocationManager.requestLocationUpdates(
        LocationManager.PASSIVE_PROVIDER, 0, 0, passiveListener);
  }

  public static void unregister() {
    // The listener list and the cached fixes are kept after removal.
    for (MyListener listener : mListeners) {
      mLocationManager.removeUpdates(listener);
    }
  }
}
