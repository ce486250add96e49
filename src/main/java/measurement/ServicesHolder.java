/*
 * Holds the measurement service's side of an app for a task run on it.
 */
package measurement;

public final class ServicesHolder {
    public ServicesCallback services;
}
