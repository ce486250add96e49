/*
 * Supplies the Context that the Google services settings are read with.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class l6_2 {
    public final Context a;

    public l6_2(Context a) {
        this.a = a;
    }
}
