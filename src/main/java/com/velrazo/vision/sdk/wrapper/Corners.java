/*
 * Carries eight floats, which toString reads as four (x, y) points, plus a detected flag, and
 * moves both across Android Parcels. writeToParcel writes the float array first and then one byte
 * for the flag. The private Parcel constructor reads them back in that same order.
 */
package com.velrazo.vision.sdk.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

public class Corners implements Parcelable {
  public Corners() {
    // Eight zeros, marked as not detected.
    mCorners = new float[] {0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f};
    mDetected = false;
  }

  /**
   * Points passed here count as detected.
   */
  public Corners(float[] corners) {
    this(corners, true);
  }

  public Corners(float[] corners, boolean detected) {
    // Keeps the caller's array itself, so later writes to it show up here.
    mCorners = corners;
    mDetected = detected;
  }

  public void setCorners(float[] corners) {
    mCorners = corners;
  }

  public float[] getCorners() {
    return mCorners;
  }

  public void setDetected(boolean detected) {
    mDetected = detected;
  }

  public static final Parcelable.Creator<Corners> CREATOR = new Parcelable.Creator<Corners>() {
    public Corners createFromParcel(Parcel in) {
      return new Corners(in);
    }

    public Corners[] newArray(int size) {
      return new Corners[size];
    }
  };

  private Corners(Parcel parcel) {
    mCorners = new float[] {0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f};
    mDetected = false;
    // Reads into the eight-slot array created just above.
    parcel.readFloatArray(mCorners);
    mDetected = (parcel.readByte() != 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloatArray(mCorners);
    dest.writeByte((byte) (mDetected ? 1 : 0));
  }

  @Override
  public String toString() {
    if (!mDetected) {
      return "Corners{ NOT DETECTED }";
    } else {
      // Indexes up to 7, so a detected Corners needs an array of at least eight elements.
      return "Corners{ (" + mCorners[0] + ", " + mCorners[1] + "), (" + mCorners[2] + ", " + mCorners[3]
          + "), (" + mCorners[4] + ", " + mCorners[5] + "), (" + mCorners[6] + ", " + mCorners[7] + ")}";
    }
  }

  private float[] mCorners;
  private boolean mDetected;
};
