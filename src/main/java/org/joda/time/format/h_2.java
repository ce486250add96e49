/*
 * The fraction of a field, with its least and greatest number of digits.
 */
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

public class h_2 implements a0_2, y_2 {
    public final DateTimeFieldType field;
    public final int minDigits;
    public final int maxDigits;

    public h_2(DateTimeFieldType field, int minDigits, int maxDigits) {
        this.field = field;
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }
}
