/*
 * Play services FIDO: the proxy of the remote service; transact sends a one-way call with the
 * given code and recycles the parcel.
 */
package fido;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class FidoServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public FidoServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transact(Parcel data, int code) {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException exception) {
            throw new IllegalStateException(exception);
        } finally {
            data.recycle();
        }
    }
}
