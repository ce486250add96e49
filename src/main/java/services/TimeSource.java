/*
 * Source of the current time for the analytics engine.
 */
package services;

public interface TimeSource {
    long currentTimeMillis();
}
