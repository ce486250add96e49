/*
 * Play services SMS retriever: the client of its remote service (the library's class is not
 * public); the service it gives is a q_2.
 */
package j7;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class i_2 extends BaseGmsClient<IInterface> {
    public i_2(Context context, Looper looper, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener) {
        super(context, looper, 126, callbacks, listener, null);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return q_2.DESCRIPTOR;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new q_2(binder);
    }
}
