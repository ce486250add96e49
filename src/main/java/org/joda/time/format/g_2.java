/*
 * A field written as a number of a fixed count of digits.
 */
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

public class g_2 extends k_2 {
    public g_2(DateTimeFieldType field, int numDigits, boolean signed, int minDigits) {
        super(field, numDigits, signed, minDigits);
    }
}
