/*
 * Implements ActionRunnable on top of j0_2, passing the binder, the descriptor string and the int
 * code to its constructor unchanged.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.j0_2;

public final class ServiceBinderProxy extends j0_2 implements ActionRunnable {
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
