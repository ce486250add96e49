/*
 * The platform's credential manager (API 34 and up) as a CredentialHandler. Available when the
 * device runs it; this app asks it for no credential type, so a request ends with the provider
 * configuration error on the callback.
 */
package credential;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.concurrent.Executor;

public final class FrameworkCredentialHandler implements CredentialHandler {
    public final Context context;

    public FrameworkCredentialHandler(Context context) {
        this.context = context;
    }

    public boolean isAvailableOnDevice() {
        return Build.VERSION.SDK_INT >= 34 && context.getSystemService("credential") != null;
    }

    @Override
    public void onGetCredential(Context context, CredentialRequest request, CancellationSignal signal, Executor executor, Object callback) {
        executor.execute(() -> ((CredentialCallback) callback).d(new GetCredentialProviderConfigurationException("no credential type requested")));
    }
}
