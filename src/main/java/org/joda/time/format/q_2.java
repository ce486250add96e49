/*
 * A field written as a number without padding: at most maxDigits digits, signed or not.
 */
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

public class q_2 implements a0_2, y_2 {
    public final DateTimeFieldType field;
    public final int maxDigits;
    public final boolean signed;

    public q_2(DateTimeFieldType field, int maxDigits, boolean signed) {
        this.field = field;
        this.maxDigits = maxDigits;
        this.signed = signed;
    }
}
