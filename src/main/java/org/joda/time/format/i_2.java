/*
 * A parser that tries each of its parsers in turn (a trailing null makes the whole optional).
 */
package org.joda.time.format;

public class i_2 implements y_2 {
    public final y_2[] parsers;

    public i_2(y_2[] parsers) {
        this.parsers = parsers;
    }
}
