/*
 * The analytics engine's flags: a lists them all; i1 (no-data-mode events) and d0 (a config
 * value) are read when the engine's data is reset or looked up.
 */
package s7;

import java.util.ArrayList;
import java.util.List;

import measurement.Flags;

public final class f0_2 {
    public static final List a = new ArrayList();
    public static final Flags i1 = new Flags(Boolean.FALSE);
    public static final Flags d0 = new Flags("");

    static {
        a.add(i1);
        a.add(d0);
    }
}
