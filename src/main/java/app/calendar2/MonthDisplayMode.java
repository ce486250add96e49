/*
 * Declares three constants, ordered ALL_MONTHS, FIRST_MONTH, NONE.
 */
package app.calendar2;

public enum MonthDisplayMode {
    ALL_MONTHS,
    FIRST_MONTH,
    NONE
}
