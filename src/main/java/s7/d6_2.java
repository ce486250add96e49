/*
 * Utilities of the analytics engine (plain stand-in): R builds an event (null for a missing name),
 * a0 hands bytes to a result receiver; e is the engine.
 */
package s7;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.a1_2;

public class d6_2 {
    public Object e;

    public long eligibility;

    public void p() {
    }

    public long K() {
        return this.eligibility;
    }

    public y_2 R(String name, Bundle params, String origin, long timestamp, boolean copy) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Bundle bundle = params == null ? new Bundle() : (copy ? new Bundle(params) : params);
        return new y_2(name, bundle, origin, timestamp);
    }

    public void a0(a1_2 receiver, byte[] bytes) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bytes);
        try {
            receiver.D(bundle);
        } catch (RemoteException e) {
            Log.w("Measurement", "Error returning byte array to wrapper", e);
        }
    }
}
