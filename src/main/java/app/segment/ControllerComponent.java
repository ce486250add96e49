/*
 * Lays segment items out in a grid of rows held by a SegmentLayoutHolder, at most spanCount items
 * per row, and routes selections to selectionHandler. items mirrors what is laid out. pendingItems
 * keeps SegmentEvents so refresh can reselect the last one after rebuilding. config is read at
 * placement time, so changes reach only items placed afterwards or after a refresh.
 */
package app.segment;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.dispatch.ActionDispatcher;
import app.segmentgrid.SegmentGridLayout;
import app.segmentholder.RowHolder;
import app.segmentmodel.SegmentColors;
import app.segmentmodel.SegmentEvent;
import app.segmentmodel.SegmentItem;
import app.segmentrow.SegmentRowLayout;
import app.ui.presenters.ViewController;

public final class ControllerComponent extends ViewController {
    public final SegmentConfig config;
    public final LinkedList pendingItems;
    public final ControllerListeners listeners;
    public final ArrayList items;
    public final ActionDispatcher selectionHandler;

    /**
     * Defaults are two columns, orientation 1, animated, not collapsible, and a fresh
     * SegmentColors.
     */
    public ControllerComponent() {
        SegmentConfig config = new SegmentConfig();
        config.colors = new SegmentColors();
        config.animated = true;
        config.collapsible = false;
        config.spanCount = 2;
        config.orientation = 1;
        this.config = config;
        this.pendingItems = new LinkedList();
        this.listeners = new ControllerListeners();
        this.items = new ArrayList();
        this.selectionHandler = new ActionDispatcher(1, this);
    }

    public final void addItems(List items) {
        if (items == null || items.size() == 0) {
            return;
        }
        List list = new ArrayList(items);
        this.items.addAll(list);

        for (Object item : list) {
            SegmentGridLayout layout = getLayout();
            SegmentConfig config = this.config;

            // A new row starts when the grid is empty or the last row already holds spanCount
            // items.
            if (layout.count() == 0 || getRow(getLayout().count() - 1).count() >= config.spanCount) {
                getLayout().addRow(config.collapsible);
            }

            SegmentRowLayout row = getRow(getLayout().count() - 1);
            int column = getRow(getLayout().count() - 1).count();
            // The flat position is row times spanCount plus column; with spanCount 2, a third
            // placed item lands in row 1, column 0, position 2.
            int position = (getLayout().count() - 1) * config.spanCount + column;
            int rowIndex = getLayout().count() - 1;

            SegmentItem segmentItem = new SegmentItem();
            segmentItem.value = item;
            segmentItem.position = position;
            segmentItem.row = rowIndex;
            segmentItem.column = column;
            // totalCount is the size of items at placement time.
            segmentItem.totalCount = this.items.size();
            segmentItem.columnCount = config.spanCount;
            segmentItem.colors = config.colors;
            segmentItem.selectionHandler = this.selectionHandler;

            row.addItem(segmentItem);
            row.requestLayout();
        }
    }

    /**
     * Every grid child must be a RowHolder, or the cast fails.
     */
    public final SegmentRowLayout getRow(int position) {
        return ((RowHolder) getLayout().itemAt(position)).row;
    }

    /**
     * Requires holder to be a SegmentLayoutHolder before any layout call.
     */
    public final SegmentGridLayout getLayout() {
        return ((SegmentLayoutHolder) this.holder).layout;
    }

    public final void refresh() {
        if (this.items.size() == 0) {
            return;
        }

        // The copy must be taken before clearItems empties items; pending events survive because
        // clearItems gets false.
        List list = new ArrayList(this.items);
        clearItems(false);
        addItems(list);

        // selectPosition maps the last pending event's flat position back to a row and column
        // using the current spanCount.
        SegmentEvent last = this.pendingItems.size() > 0 ? (SegmentEvent) this.pendingItems.getLast() : null;
        if (last != null) {
            selectPosition(last.item.position);
        }
    }

    public final void clearItems(boolean clearPending) {
        // Each row is emptied before the grid drops its rows.
        for (int i = 0; i < getLayout().count(); i++) {
            getRow(i).clear();
        }
        getLayout().clear();

        this.items.clear();
        if (clearPending) {
            this.pendingItems.clear();
        }
    }

    /**
     * Builds a palette from one color: stroke, selected stroke, selected background and text use
     * it directly, the focused background uses its RGB at alpha 36, and the background is
     * transparent. Replacing config.colors affects only items created later.
     */
    public final void applyColor(int color) {
        Context context = this.holder != null ? this.holder.rootView.getContext() : null;

        SegmentColors c = new SegmentColors();
        c.strokeColor = color;
        c.selectedStrokeColor = color;
        c.selectedBackgroundColor = color;
        c.backgroundColor = context != null ? ContextCompat.getColor(context, android.R.color.transparent) : Color.TRANSPARENT;
        c.focusedBackgroundColor = Color.argb(36, Color.red(color), Color.green(color), Color.blue(color));
        c.animationDuration = 196;
        c.selectedTextColor = context != null ? ContextCompat.getColor(context, android.R.color.white) : Color.WHITE;
        c.textColor = color;
        c.strokeWidth = 1;
        c.typeface = null;
        this.config.colors = c;
    }

    public final void selectPosition(int index) {
        SegmentConfig config = this.config;
        // Split the flat index into row and column.
        int spanCount = index % config.spanCount;
        // Example: spanCount 2 and index 5 give column 1 and row 2.
        int baseRow = (index - spanCount) / config.spanCount;
        int[] rowAndCol = {baseRow + (spanCount == config.spanCount ? 1 : 0), spanCount};

        // The cell's item is cast to SegmentEvent and dispatched; index must lie within the
        // laid-out grid.
        SegmentEvent event = (SegmentEvent) getRow(rowAndCol[0]).itemAt(rowAndCol[1]);
        this.selectionHandler.dispatch(event);
    }
}
