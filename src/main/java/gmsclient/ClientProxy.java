/*
 * Play services: the proxy of the remote service. c starts a parcel with the interface token, d
 * sends it with the given code and recycles it.
 */
package gmsclient;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ClientProxy {
    public final IBinder remote;
    public final String descriptor;

    public ClientProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel c() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public void d(Parcel data, int code) {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException exception) {
            throw new IllegalStateException(exception);
        } finally {
            data.recycle();
        }
    }
}
