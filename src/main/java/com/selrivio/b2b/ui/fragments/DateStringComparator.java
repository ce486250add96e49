/*
 * Orders date strings by time, parsing each with format. format must be set before use; if it is
 * not, every pair compares equal.
 */
package com.selrivio.b2b.ui.fragments;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class DateStringComparator implements Comparator {
    public SimpleDateFormat format;

    // Dates that cannot be parsed compare as equal
    @Override
    public final int compare(Object o1, Object o2) {
        String s1 = (String) o1;
        String s2 = (String) o2;
        try {
            // The result is negative, zero or positive as the date parsed from s1 is before, equal
            // to or after the date parsed from s2.
            return this.format.parse(s1).compareTo(this.format.parse(s2));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
