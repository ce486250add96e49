/*
 * A request of the analytics service client: the client, the app's metadata and the receiver of
 * the result.
 */
package s7;

import com.google.android.gms.internal.measurement.a1_2;

public final class m4 {
    public final t4_2 client;
    public final f6 metadata;
    public final a1_2 receiver;

    public m4(t4_2 client, f6 metadata, a1_2 receiver) {
        this.client = client;
        this.metadata = metadata;
        this.receiver = receiver;
    }
}
