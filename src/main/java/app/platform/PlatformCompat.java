/*
 * Thin static wrappers around newer platform APIs for credential requests and broadcasts. A caller
 * builds a GetCredentialRequest builder from a bundle and creates a public-key CredentialOption.
 * It may lift that option's system-provider requirement, then adds the option to the builder. The
 * broadcast helpers turn on identity sharing in BroadcastOptions and send an intent with an
 * options bundle.
 */
package app.platform;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class PlatformCompat {

    public static void ensureLoaded() {
        // Intentionally empty.
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder,
                                           CredentialOption option) {
        builder.addCredentialOption(option);
    }

    public static GetCredentialRequest.Builder newGetCredentialRequestBuilder(Bundle data) {
        return new android.credentials.GetCredentialRequest.Builder(data);
    }

    public static CredentialOption.Builder newPublicKeyCredentialOption(Bundle requestData,
                                                                        Bundle allowCredentials) {
        // The type string is the androidx public-key credential type; requestData and
        // allowCredentials become the option's retrieval and candidate-query bundles.
        return new CredentialOption.Builder(
                "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
                requestData,
                allowCredentials);
    }

    public static CredentialOption.Builder disableSystemProviderRequirement(CredentialOption.Builder builder) {
        // With false, the option can be served without requiring a system credential provider.
        return builder.setIsSystemProviderRequired(false);
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void releaseResources() {
        // Intentionally empty.
    }

    public static void sendBroadcastWithOptions(Context context,
                                                Intent intent,
                                                Bundle options) {
        // A null receiver permission lets any matching receiver get the intent; options carries
        // the converted BroadcastOptions bundle.
        context.sendBroadcast(
                intent,
                null, // receiverPermission
                options);
    }
}
