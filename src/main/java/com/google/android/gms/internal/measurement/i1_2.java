/*
 * The parameters the analytics engine is started with: d the time it was started at, n its extra
 * parameters.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class i1_2 {
    public long d;
    public Bundle n;
}
