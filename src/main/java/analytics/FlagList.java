/*
 * All the flags of the analytics client; reading all makes sure they are set up.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class FlagList {
    public static final List all = new ArrayList();
}
