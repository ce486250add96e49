/*
 * Public parser of a formatter; a() gives the public parser for a builder parser, unwrapping one that u_2 wrapped.
 */
package org.joda.time.format;

public interface z_2 extends y_2 {
    static z_2 a(y_2 parser) {
        return parser instanceof u_2 ? ((u_2) parser).parser : (z_2) parser;
    }
}
