/*
 * A clock of the analytics engine that tells the time since boot.
 */
package app.measurement;

public interface ElapsedClock {
    long elapsedRealtime();
}
