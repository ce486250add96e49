/*
 * Keeps the row layout that one grid entry stands for.
 */
package app.segmentholder;

import app.segmentrow.SegmentRowLayout;

public final class RowHolder {
    public final SegmentRowLayout row;

    public RowHolder(SegmentRowLayout row) {
        this.row = row;
    }
}
