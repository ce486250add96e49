/*
 * Waits for Google Play services to be installed again after an update (PACKAGE_ADDED) and then
 * runs its callback, which closes the "updating" dialog. context is the context it is registered
 * on, null once unregistered.
 */
package lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selrivio.b2b.ui.auxiliary.DialogDismissCallback;

public final class PackageAddedReceiver extends BroadcastReceiver {

    public final DialogDismissCallback callback;
    public Context context;

    public PackageAddedReceiver(DialogDismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && "com.google.android.gms".equals(data.getSchemeSpecificPart())) {
            this.callback.run();
            synchronized (this) {
                if (this.context != null) {
                    this.context.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
