package com.selrivio.b2b.ui.auxiliary;

/*
 * CalendarSelectMode: HOLDS IF THE CALENDAR SELECTS A SINGLE DAY, MULTIPLE DAYS, OR A PERIOD
 */
public enum CalendarSelectMode {
    CALENDAR_SELECT_SINGLE_MODE,
    CALENDAR_SELECT_MULTIPLE_MODE,
    CALENDAR_SELECT_PERIOD_MODE
}
