/*
 * A request for a stored credential, handed by ProviderDescriptor.getCredentialAsync to the chosen
 * CredentialHandler (smallest form: the request carries no options here).
 */
package credential;

public class CredentialRequest {
}
