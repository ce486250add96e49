/*
 * A literal text of a formatter.
 */
package org.joda.time.format;

public class l_2 implements a0_2, y_2 {
    public final String value;

    public l_2(String value) {
        this.value = value;
    }
}
