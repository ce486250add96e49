/*
 * One row of the segment grid: a horizontal line of cells, one SegmentEvent per placed item, each
 * showing its item's value in the item's text color.
 */
package app.segmentrow;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.segmentmodel.SegmentEvent;
import app.segmentmodel.SegmentItem;

import java.util.ArrayList;

public final class SegmentRowLayout extends LinearLayout {
    public final ArrayList cells = new ArrayList();

    public SegmentRowLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public int count() {
        return this.cells.size();
    }

    public Object itemAt(int index) {
        return this.cells.get(index);
    }

    public void addItem(SegmentItem item) {
        TextView view = new TextView(getContext());
        view.setText(String.valueOf(item.value));
        if (item.colors != null) {
            view.setTextColor(item.colors.textColor);
        }
        this.cells.add(new SegmentEvent(item, view));
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void clear() {
        this.cells.clear();
        removeAllViews();
    }
}
