/*
 * Hands a result of the analytics engine to its receiver as a Bundle under "r".
 */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.a1_2;

public final class ResultSender {
    public void sendLong(a1_2 receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.D(bundle);
        } catch (RemoteException e) {
            Log.w("Measurement", "Error returning long value to wrapper", e);
        }
    }
}
