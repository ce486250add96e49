/*
 * Accessibility callback that writes the selected time into the description of the next matching
 * event, once per request.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.Arrays;

public final class SearchTimerTask extends androidx.core.view.AccessibilityDelegateCompat {

    public int hour;
    public int minute;

    public boolean announcePending;

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        // The type list is rebuilt on every event. announcePending is cleared after the first
        // matching event, so only that event carries the hour, a colon and the minute formatted by
        // twoDigitFormat.
        ArrayList list = new ArrayList(Arrays.asList(new Integer[]{4, 2048, 16384, 8}));
        if (this.announcePending && list.contains(event.getEventType())) {
            event.setContentDescription(this.hour + ":" + TimePickerDialogFragment.twoDigitFormat.format(this.minute));
            this.announcePending = false;
        }
    }
}
