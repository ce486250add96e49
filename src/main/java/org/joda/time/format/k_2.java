/*
 * A field written as a number padded to minDigits digits.
 */
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

public class k_2 extends q_2 {
    public final int minDigits;

    public k_2(DateTimeFieldType field, int maxDigits, boolean signed, int minDigits) {
        super(field, maxDigits, signed);
        this.minDigits = minDigits;
    }
}
