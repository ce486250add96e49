/*
 * The source side of a data transfer (app.calendar.MultiCallback(DataSource, DataTarget, int)).
 */
package sources;

public interface DataSource {
}
