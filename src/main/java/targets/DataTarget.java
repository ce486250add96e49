/*
 * The target side of a data transfer (app.calendar.MultiCallback(DataSource, DataTarget, int)).
 */
package targets;

public interface DataTarget {
}
