/*
 * Elements of a formatter taken together: the list holds printer and parser pairs; d holds the printers and e the parsers, each null when one of its elements is missing.
 */
package org.joda.time.format;

import java.util.List;

public class f_2 implements a0_2, y_2 {
    public final a0_2[] d;
    public final y_2[] e;

    public f_2(List elements) {
        int count = elements.size() / 2;
        a0_2[] printers = new a0_2[count];
        y_2[] parsers = new y_2[count];
        boolean allPrinters = true;
        boolean allParsers = true;
        for (int i = 0; i < count; i++) {
            printers[i] = (a0_2) elements.get(2 * i);
            parsers[i] = (y_2) elements.get(2 * i + 1);
            allPrinters &= printers[i] != null;
            allParsers &= parsers[i] != null;
        }
        this.d = allPrinters ? printers : null;
        this.e = allParsers ? parsers : null;
    }
}
