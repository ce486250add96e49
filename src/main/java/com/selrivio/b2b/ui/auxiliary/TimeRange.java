/*
 * Mutable pair of long start and end values, both zero until set.
 */
package com.selrivio.b2b.ui.auxiliary;

public final class TimeRange {
    public long start;
    public long end;
}
