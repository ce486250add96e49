/*
 * Declares a shift with an id and primitive long start and end values.
 */
package app.booking;

public interface RuleShift {
    long getEndMs();

    String getId();

    long getStartMs();
}
