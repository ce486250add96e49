/*
 * Receives what the calendar dialog (CalendarDialogFragment.pendingCallback) or a picker hands back
 * when the user confirms: the selected dates (CalendarDate), or the first and last of a period.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList result);
}
