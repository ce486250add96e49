/*
 * Cancels the request's signal when the waiting coroutine is cancelled.
 */
package credential;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignalCancelHandler implements Function1<Throwable, Unit> {
    public final CancellationSignal signal;

    public SignalCancelHandler(CancellationSignal signal) {
        this.signal = signal;
    }

    @Override
    public Unit invoke(Throwable cause) {
        signal.cancel();
        return Unit.INSTANCE;
    }
}
