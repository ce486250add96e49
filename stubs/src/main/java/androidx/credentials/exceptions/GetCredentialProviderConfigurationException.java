// Stand-in for androidx.credentials (not served by the registries here): the error a credential request ends with when no provider is set up.
package androidx.credentials.exceptions;

public class GetCredentialProviderConfigurationException extends Exception {
    public GetCredentialProviderConfigurationException(CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
    }
}
