/*
 * Declares three constants, ordered END_OF_ROW, END_OF_GRID, NONE.
 */
package app.calendar2;

public enum ScrollBoundary {
    END_OF_ROW,
    END_OF_GRID,
    NONE
}
