/*
 * Play services SMS retriever: the binder that the remote service answers a call through; the
 * status it sends completes the task source (a failure status fails it with an ApiException).
 */
package j7;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 extends Binder {
    public final TaskCompletionSource source;

    public f_2(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        if (status != null && status.isSuccess()) {
            this.source.trySetResult(null);
        } else {
            this.source.trySetException(new ApiException(status == null ? Status.RESULT_INTERNAL_ERROR : status));
        }
        return true;
    }
}
