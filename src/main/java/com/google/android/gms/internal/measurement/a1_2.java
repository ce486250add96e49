/*
 * Receiver of a result of the analytics engine (smallest form its callers compile against).
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface a1_2 {
    void D(Bundle result) throws RemoteException;
}
