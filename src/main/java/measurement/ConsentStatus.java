/*
 * What was chosen for one kind of consent.
 */
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
