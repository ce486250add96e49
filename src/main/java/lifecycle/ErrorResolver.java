/*
 * Resolves a failed Google API connection on the screen that hosts it (ActivityStateHolder
 * mode 4): while started, the pending failure is resolved through Google Play services
 * (availability); a cancelled resolution dialog reports the failure to the manager.
 */
package lifecycle;

import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorResolver extends HostedCallback implements DialogInterface.OnCancelListener {

    public boolean started;
    public final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    public final AtomicReference<FailedConnection> pendingError = new AtomicReference<>();
    public final ConnectionManager manager = new ConnectionManager();

    @Override
    public void onCancel(DialogInterface dialog) {
        FailedConnection failed = this.pendingError.getAndSet(null);
        if (failed != null) {
            this.manager.reportFailure(failed.result, failed.clientId);
        }
    }
}
