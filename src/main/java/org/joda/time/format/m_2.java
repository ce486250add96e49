/*
 * A field written as text; short tells the abbreviated form.
 */
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

public class m_2 implements a0_2, y_2 {
    public final DateTimeFieldType field;
    public final boolean isShort;

    public m_2(DateTimeFieldType field, boolean isShort) {
        this.field = field;
        this.isShort = isShort;
    }
}
