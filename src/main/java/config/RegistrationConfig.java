/*
 * How often MainActivity registers the push token again with the backend (registerDevice):
 * 15 days, in milliseconds.
 */
package config;

public final class RegistrationConfig {

    public static final long TOKEN_REFRESH_INTERVAL = 15L * 24 * 60 * 60 * 1000;

    private RegistrationConfig() {
    }
}
