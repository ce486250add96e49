/*
 * A literal character of a formatter.
 */
package org.joda.time.format;

public class e_2 implements a0_2, y_2 {
    public final char value;

    public e_2(char value) {
        this.value = value;
    }
}
