/*
 * The remote measurement service as the service client sends it the app's launch.
 */
package measurement;

import android.os.RemoteException;

public interface RangeCallback extends MeasurementServiceApi {
    void sendLaunch(LaunchPayload payload) throws RemoteException;
}
