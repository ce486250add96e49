/*
 * Play services: a binder read from a parcel (android.support.v4.media.a_2 index 4).
 */
package binders;

import android.os.IBinder;

public final class BinderWrapper {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }
}
