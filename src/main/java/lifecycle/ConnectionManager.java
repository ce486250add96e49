/*
 * The manager of the Google API connections that an ErrorResolver works for: handler receives
 * its messages (3 resumes the connections after Google Play services was updated), and
 * reportFailure takes a failure that could not be resolved.
 */
package lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionManager {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void reportFailure(ConnectionResult result, int clientId) {
        Log.w("ConnectionManager", "client " + clientId + " failed to connect: " + result);
    }
}
