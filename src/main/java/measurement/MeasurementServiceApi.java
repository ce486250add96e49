/*
 * The remote measurement service as the service client calls it.
 */
package measurement;

import android.os.RemoteException;

public interface MeasurementServiceApi {

    void sendMeasurementEnabled(AppInfo appInfo) throws RemoteException;
}
