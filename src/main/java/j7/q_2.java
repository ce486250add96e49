/*
 * Play services SMS retriever: proxy of its remote service.
 */
package j7;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.j0_2;

public class q_2 extends j0_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";

    public q_2(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
