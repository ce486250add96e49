/*
 * Proxy of a remote Play services interface: c() starts a call with the interface's descriptor,
 * d() sends it under a transaction code and reads back any exception.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends calls over a Binder to a remote interface: c() or M() obtains a request parcel headed by
 * the interface token, the caller writes its arguments, then L() or d() transacts it and checks
 * the reply for an exception thrown remotely.
 */
public class j0_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public j0_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public Parcel M() {
        return c();
    }

    /**
     * Recycles data in every case, so the caller must not reuse it. The reply goes back to the
     * caller, who must recycle it, except when a runtime exception, such as one rethrown by
     * readException(), ends the call.
     */
    public Parcel L(Parcel data, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transaction, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public void d(Parcel data, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transaction, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
