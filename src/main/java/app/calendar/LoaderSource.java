/*
 * Where a loader built by a typed holder (code 1) takes its data from (smallest form).
 */
package app.calendar;

public interface LoaderSource {
}
