/*
 * A part of the analytics engine that hands runnables to its manager until the manager is ready
 * (smallest form its callers compile against).
 */
package app.calendar;

public class t0_2 {
}
