/*
 * The install referrer service as the analytics engine calls it.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface o0_2 extends IInterface {
}
