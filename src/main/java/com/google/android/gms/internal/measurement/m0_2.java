/*
 * Proxy of the remote install referrer service.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class m0_2 extends j0_2 implements o0_2 {
    public m0_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
