/*
 * A consent status of the analytics client, as one character of its stored settings encodes it.
 */
package app.analytics;

public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
