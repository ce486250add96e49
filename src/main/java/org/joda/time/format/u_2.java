/*
 * A builder parser that wraps a public parser.
 */
package org.joda.time.format;

public class u_2 implements y_2 {
    public final z_2 parser;

    public u_2(z_2 parser) {
        this.parser = parser;
    }
}
