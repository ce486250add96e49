/*
 * The other end of a messenger connection whose binder is a Google Play services IMessengerCompat
 * rather than a platform IMessenger.
 */
package app.messaging;

import android.os.IBinder;

public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
