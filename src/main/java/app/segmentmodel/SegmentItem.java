/*
 * One placed segment: its value, flat position, row and column in the grid, the item and column
 * counts at placement time, its palette and the handler that receives its selection.
 */
package app.segmentmodel;

public final class SegmentItem {
    public Object value;
    public int position;
    public int row;
    public int column;
    public int totalCount;
    public int columnCount;
    public SegmentColors colors;
    public Object selectionHandler;
}
