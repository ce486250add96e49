/*
 * Declares three constants, ordered PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH.
 */
package app.calendar2;

public enum MonthOffset {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
