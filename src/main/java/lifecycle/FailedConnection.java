/*
 * A failed Google API connection waiting for resolution: its result and the id of the client
 * that failed (ActivityStateHolder mode 4).
 */
package lifecycle;

import com.google.android.gms.common.ConnectionResult;

public final class FailedConnection {

    public final ConnectionResult result;
    public final int clientId;

    public FailedConnection(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
