/*
 * Something that a posted TaskRunnable asks to refresh itself.
 */
package app.refresh;

public interface Refreshable {
    void refresh();
}
