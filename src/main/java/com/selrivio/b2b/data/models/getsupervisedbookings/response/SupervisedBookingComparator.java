/*
 * Sorts four unrelated kinds of object with one raw Comparator, and the constructor's mode picks
 * the branch. Mode 0 orders SupervisedBooking by start time, 1 defers to CalendarDate.compareWith,
 * 2 orders Resource by type and then name, and any other value compares Scope by its e field.
 * Nothing checks element types at compile time, so a list whose elements don't match the mode
 * throws ClassCastException on the first compare.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

import logging.ErrorLogger;
import org.threeten.bp.LocalDate;

public final class SupervisedBookingComparator implements Comparator {
    // Selects which kind of objects this comparator orders
    public final int mode;

    public SupervisedBookingComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                SupervisedBooking supervisedBooking = (SupervisedBooking) first;
                SupervisedBooking supervisedBooking2 = (SupervisedBooking) second;
                // Equal start times, or any exception thrown while reading them, leave the result
                // at 0 so the pair counts as equal; for example, starts of 2000 and 1000 give 1.
                int result = 0;
                try {
                    if (supervisedBooking.getStartDateMillis() > supervisedBooking2.getStartDateMillis()) {
                        result = 1;
                    } else if (supervisedBooking.getStartDateMillis() < supervisedBooking2.getStartDateMillis()) {
                        result = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            case 1:
                return ((LocalDate) first).compareTo((LocalDate) second);
            case 2:
                // Workstations come before spaces; otherwise ordered by name
                Resource resource = (Resource) first;
                Resource resource2 = (Resource) second;
                int typeOrder = 0;
                // Only a WORKSTATION/SPACE pair, in either order, sets typeOrder; two resources of
                // the same type, or any other type, fall back to comparing names.
                if (ErrorLogger.hasCategory(resource, "WORKSTATION") && ErrorLogger.hasCategory(resource2, "SPACE")) {
                    typeOrder = -1;
                } else if (ErrorLogger.hasCategory(resource, "SPACE") && ErrorLogger.hasCategory(resource2, "WORKSTATION")) {
                    typeOrder = 1;
                }
                // String.compareTo is case-sensitive, so "Desk B" sorts before "desk a" because
                // uppercase letters have lower char values.
                return typeOrder == 0 ? resource.getName().compareTo(resource2.getName()) : typeOrder;
            default:
                // Also reached for negative modes and any mode above 2.
                Scope scope = (Scope) first;
                Scope scope2 = (Scope) second;
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
        }
    }
}
