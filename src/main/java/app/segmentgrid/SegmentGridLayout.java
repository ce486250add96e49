/*
 * The grid of segment rows: each addRow appends a SegmentRowLayout, held by a RowHolder, below the
 * earlier ones. A collapsible row shrinks to its content instead of filling the width.
 */
package app.segmentgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.segmentholder.RowHolder;
import app.segmentrow.SegmentRowLayout;

import java.util.ArrayList;

public final class SegmentGridLayout extends LinearLayout {
    public final ArrayList rows = new ArrayList();

    public SegmentGridLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SegmentGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int count() {
        return this.rows.size();
    }

    public Object itemAt(int index) {
        return this.rows.get(index);
    }

    public void addRow(boolean collapsible) {
        SegmentRowLayout row = new SegmentRowLayout(getContext());
        this.rows.add(new RowHolder(row));
        addView(row, new LayoutParams(collapsible ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void clear() {
        this.rows.clear();
        removeAllViews();
    }
}
