/*
 * A built formatter: its printer a and its parser b (either may be null).
 */
package org.joda.time.format;

public class d_2 {
    public final a0_2 a;
    public final y_2 b;

    public d_2(a0_2 a, y_2 b) {
        this.a = a;
        this.b = b;
    }
}
