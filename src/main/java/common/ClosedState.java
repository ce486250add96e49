/*
 * Play services: proxy of a remote account accessor (the library's class is not public): asks
 * the remote side for the account to sign in with.
 */
package common;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.measurement.j0_2;

public final class ClosedState extends j0_2 implements IAccountAccessor {
    public ClosedState(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel reply = L(c(), 2);
        try {
            return reply.readInt() == 0 ? null : Account.CREATOR.createFromParcel(reply);
        } finally {
            reply.recycle();
        }
    }
}
