/*
 * The analytics event interceptor as the remote wrapper gives it.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface f1_2 {
    void h(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
