// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: a row or grid of segments of which one is selected at a time.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends LinearLayout {
    private final ControllerComponent controller = new ControllerComponent(this);

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A layout may give the column count and the segments (a string array) as attributes.
        TypedArray columns = styled(context, attrs, "columnCount");
        if (columns != null) {
            controller.columnCount = columns.getInt(0, controller.columnCount);
            columns.recycle();
        }
        TypedArray segments = styled(context, attrs, "segments");
        if (segments != null) {
            CharSequence[] values = segments.getTextArray(0);
            if (values != null) {
                List<String> texts = new ArrayList<>();
                for (CharSequence value : values) {
                    texts.add(value.toString());
                }
                controller.addItems(texts);
            }
            segments.recycle();
        }
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[] {id});
    }

    public ControllerComponent getControllerComponent() {
        return controller;
    }

    public void setAdapter(SegmentAdapter adapter) {
        controller.adapter = adapter;
        controller.layout();
    }

    public void setColumnCount(int columnCount) {
        controller.columnCount = columnCount;
        controller.layout();
    }

    public void setSelectedSegment(int position) {
        controller.select(position);
    }

    public void addSelectListener(OnSegmentChangeListener listener) {
        controller.changeListeners.add(listener);
    }

    /** Lays the segments out again, keeping the selection. */
    public void refresh() {
        controller.layout();
    }

    public boolean hasSelectedSegment() {
        return controller.getSelected() >= 0;
    }

    /** Column and row of the selected segment, or -1 and -1. */
    public int[] getLastSelectedColumnAndRow() {
        int selected = controller.getSelected();
        int columns = Math.max(1, controller.columnCount);
        return selected < 0 ? new int[] {-1, -1} : new int[] {selected % columns, selected / columns};
    }
}
