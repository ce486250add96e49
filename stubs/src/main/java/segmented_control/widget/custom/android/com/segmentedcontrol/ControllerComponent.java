// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: holds the segments, lays them out in rows of the column count and keeps the selection.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the segment values and the selected position, and layout clears and rebuilds the control's
 * rows, putting columnCount holders in each horizontal row (at least one) and wiring each click to
 * select; nothing is built without an adapter. select keeps the position even when no holder has
 * it yet, so a later layout marks it. Listeners run over copies of their lists, and change
 * listeners run only when the position differs.
 */
public final class ControllerComponent {
    private final SegmentedControl control;
    private final List<Object> items = new ArrayList<>();
    private final List<SegmentViewHolder> holders = new ArrayList<>();
    public final List<OnSegmentChangeListener> changeListeners = new ArrayList<>();
    public List<OnSegmentSelectedListener> selectedListeners = new ArrayList<>();
    SegmentAdapter adapter;
    int columnCount = 2;
    private boolean evenSpacing;
    private int selected = -1;

    ControllerComponent(SegmentedControl control) {
        this.control = control;
    }

    public void addItems(List<?> values) {
        items.addAll(values);
        layout();
    }

    /** Drops every segment; the selection too when clearSelection is set. */
    public void clearItems(boolean clearSelection) {
        items.clear();
        if (clearSelection) {
            selected = -1;
        }
        layout();
    }

    /** Segments share each row's width equally instead of taking their own width. */
    public void setEvenSpacing(boolean evenSpacing) {
        this.evenSpacing = evenSpacing;
        layout();
    }

    int getSelected() {
        return selected;
    }

    /** Rebuilds the rows from the segments, the adapter and the column count. */
    void layout() {
        control.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(control.getContext());
        int columns = Math.max(1, columnCount);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(control.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                control.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final SegmentViewHolder holder = adapter.onCreateViewHolder(inflater);
            holder.segment = new SegmentData(items.get(i), i, i / columns, i % columns);
            holder.selected = i == selected;
            holder.onSegmentBind(items.get(i));
            holder.onSegmentSelected(holder.selected, false);
            final int position = i;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            LinearLayout.LayoutParams params = evenSpacing
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            row.addView(holder.itemView, params);
            holders.add(holder);
        }
    }

    /** Selects the segment at position; one not laid out yet is selected once it is. */
    void select(int position) {
        int previous = selected;
        selected = position;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        boolean reselected = previous == position;
        if (previous >= 0 && previous < holders.size() && !reselected) {
            SegmentViewHolder old = holders.get(previous);
            old.selected = false;
            old.onSegmentSelected(false, false);
            for (OnSegmentSelectedListener l : new ArrayList<>(selectedListeners)) {
                l.onSegmentSelected(old, false, false);
            }
        }
        SegmentViewHolder holder = holders.get(position);
        holder.selected = true;
        holder.onSegmentSelected(true, reselected);
        for (OnSegmentSelectedListener l : new ArrayList<>(selectedListeners)) {
            l.onSegmentSelected(holder, true, reselected);
        }
        if (!reselected) {
            for (OnSegmentChangeListener l : new ArrayList<>(changeListeners)) {
                l.onSegmentChanged(holder);
            }
        }
    }
}
