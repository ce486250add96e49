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
        // A larger eventType sorts later. Otherwise the result is 1 only when both entries have
        // exceptions and only the second is an EXCEPTION; SERIES_MASTER versus EXCEPTION gives 1,
        // so the EXCEPTION comes first. Every other case returns -1.
        if (statusType1 > statusType2) {
            return 1;
        }
        String ex_exception = UserWorkingStatusInformation.StatusType.EXCEPTION.getTypeName ();
        return (
                (null != error1 && null != error2) &&
                        (error2.getType().equals(ex_exception)) &&
                        (!error1.getType().equals(ex_exception))
        ) ? 1 : -1;
    }
}
