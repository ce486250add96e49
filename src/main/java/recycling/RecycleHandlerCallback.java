/*
 * Handler callback of the main-looper Handler that MultiModeResponseCallback's no-argument
 * constructor builds: message 1 carries a SwitchCallback that dispatch deferred, and runs it.
 */
package recycling;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.SwitchCallback;

public final class RecycleHandlerCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((SwitchCallback) message.obj).execute();
            return true;
        }
        return false;
    }
}
