/*
 * Maps each CalendarDisplayMode ordinal to a case number: show-day to 1, select-day to 2 and
 * select-period to 3, with other entries left at 0. Each store catches NoSuchFieldError, so a
 * constant missing at runtime leaves its slot at 0 instead of failing class loading.
 */
package com.selrivio.b2b.ui.auxiliary;

// Ordinal lookup table used by switches over CalendarMode
public abstract class CalendarModeSwitchMap {
    public static final int[] $SwitchMap$com$selrivio$b2b$ui$auxiliary$CalendarMode = new int[CalendarDisplayMode.values().length];

    static {
        try {
            $SwitchMap$com$selrivio$b2b$ui$auxiliary$CalendarMode[CalendarDisplayMode.CALENDAR_SHOW_DAY_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrivio$b2b$ui$auxiliary$CalendarMode[CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrivio$b2b$ui$auxiliary$CalendarMode[CalendarDisplayMode.CALENDAR_SELECT_PERIOD_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
