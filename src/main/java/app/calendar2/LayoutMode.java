/*
 * Declares two constants, CONTINUOUS and PAGED, in that order.
 */
package app.calendar2;

public enum LayoutMode {
    CONTINUOUS,
    PAGED
}
