/*
 * Formats the hour labels of a week view's time column: formatTime receives an hour of the day
 * and returns the text drawn beside that row. InfoResourceFragment hands its week view a
 * ResponseCallbackHandler (mode 1) in this role.
 */
package formatting;

public interface ResultFormatter {
    String formatTime(int value);
}
