/*
 * The remote measurement service as the service tracker calls it.
 */
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void sendAppBackgrounded(AppDescriptor app) throws RemoteException;

    void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
