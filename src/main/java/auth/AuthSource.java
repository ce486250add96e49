/*
 * Declares a named provider of Credentials for authentication.
 */
package auth;

import security.Credentials;

public interface AuthSource {
    String getName();

    Credentials credentials();
}
