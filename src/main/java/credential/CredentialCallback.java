/*
 * Where a credential request's error goes: d(error) ends the request with it.
 */
package credential;

public interface CredentialCallback {
    void d(Object error);
}
