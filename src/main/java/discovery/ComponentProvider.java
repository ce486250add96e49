/*
 * Finds the credential handler that a provider library registers; no provider library is part of
 * this app, so findHandler finds none.
 */
package discovery;

import android.content.Context;

import credential.CredentialHandler;

public final class ComponentProvider {
    public final Context context;

    public ComponentProvider(Context context) {
        this.context = context;
    }

    public CredentialHandler findHandler() {
        return null;
    }
}
