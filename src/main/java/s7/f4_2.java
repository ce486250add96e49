/*
 * Asks the analytics service, through client, for the bundled bytes of an event for a package,
 * handed to receiver. Plain stand-in: there is no remote service, so the receiver gets no bytes.
 */
package s7;

import com.google.android.gms.internal.measurement.a1_2;

public final class f4_2 implements Runnable {
    public final t4_2 client;
    public final y_2 event;
    public final String packageName;
    public final a1_2 receiver;

    public f4_2(t4_2 client, y_2 event, String packageName, a1_2 receiver) {
        this.client = client;
        this.event = event;
        this.packageName = packageName;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        new d6_2().a0(this.receiver, new byte[0]);
    }
}
