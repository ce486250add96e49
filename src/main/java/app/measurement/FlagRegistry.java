/*
 * Every analytics setting that has been defined, in the order they were.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = new ArrayList();
}
