/*
 * Orders WorkingStatusEntry2 items by eventType and, among the rest, moves entries whose status
 * exception has the EXCEPTION type ahead of the others.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;

import java.util.Comparator;

/**
 * Comparator to locate the exceptions first
 */
public final class ExceptionFirstComparator implements Comparator {
    @Override
    public final int compare (final Object obj1, final Object obj2) {
        // Both arguments are cast to WorkingStatusEntry2, so any other type throws
        // ClassCastException.
        WorkingStatusEntry2 legend1, legend2;
        legend1 = (WorkingStatusEntry2) obj1;
        legend2 = (WorkingStatusEntry2) obj2;
        int statusType1 =           legend1.eventType;
        UserWorkingStatusException error1 = legend1.workingStatusException;
        int statusType2 =           legend2.eventType;
        UserWorkingStatusException error2 = legend2.workingStatusException;
        // A larger eventType sorts later and a smaller one earlier. For equal types, when both
        // entries have exceptions and only one is an EXCEPTION, that one comes first; SERIES_MASTER
        // versus EXCEPTION gives 1, so the EXCEPTION comes first. Every other case returns 0.
        if (statusType1 != statusType2) {
            return statusType1 > statusType2 ? 1 : -1;
        }
        String ex_exception = UserWorkingStatusInformation.StatusType.EXCEPTION.getTypeName ();
        if (null == error1 || null == error2) {
            return 0;
        }
        return Boolean.compare(error2.getType().equals(ex_exception),
                error1.getType().equals(ex_exception));
    }
}
