/*
 * Handles SnackbarManager's timeout messages on the main thread: message 0 carries the p_2 whose
 * duration ran out, and that snackbar is dismissed as timed out if it is still the
 * current or the pending one.
 */
package z8;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.snackbar.Snackbar;
import com.selrivio.b2b.ui.auxiliary.SnackbarManager;

public final class o_2 implements Handler.Callback {
    public final SnackbarManager manager;

    public o_2(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        p_2 record = (p_2) message.obj;
        synchronized (this.manager.items) {
            if (this.manager.current == record || this.manager.pending == record) {
                this.manager.dismissWithReason(record, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    }
}
