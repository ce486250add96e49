/*
 * Three calendar modes: showing a day, picking one day, or picking a period.
 */
package com.selrivio.b2b.ui.auxiliary;

public enum CalendarDisplayMode {

    CALENDAR_SHOW_DAY_MODE,

    CALENDAR_SELECT_DAY_MODE,

    CALENDAR_SELECT_PERIOD_MODE
}
