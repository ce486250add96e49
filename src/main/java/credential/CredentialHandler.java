/*
 * A source of stored credentials: takes a request with its cancellation signal, and reports the
 * result to callback through executor.
 */
package credential;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialHandler {
    void onGetCredential(Context context, CredentialRequest request, CancellationSignal signal, Executor executor, Object callback);
}
