/*
 * A batch of telemetry events that JsonContext.accept sends to the logging service in a Parcel.
 * The batch carries no events of its own, so nothing follows its presence flag in the parcel.
 */
package common;

import android.os.Parcel;

public final class EventBatch {

    public void writeToParcel(Parcel dest, int flags) {
    }
}
