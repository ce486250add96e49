/*
 * Handler whose kind, fixed at construction, decides what dispatch does with the event and with
 * target. Kind 1 is the selection handler of a segment ControllerComponent: the chosen cell is
 * shown in the selected colors, the one chosen before goes back to the plain colors, the choice is
 * kept as the component's last pending event, and the component's listeners are told.
 */
package app.dispatch;

import app.segment.ControllerComponent;
import app.segmentmodel.SegmentColors;
import app.segmentmodel.SegmentEvent;

public final class ActionDispatcher {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispatch(Object event) {
        switch (this.kind) {
            default: {
                ControllerComponent component = (ControllerComponent) this.target;
                SegmentEvent selected = (SegmentEvent) event;
                if (!component.listeners.isAllowed(selected)) {
                    return;
                }
                SegmentEvent last = component.pendingItems.size() > 0 ? (SegmentEvent) component.pendingItems.getLast() : null;
                // After a refresh the cells are new, so a reselection is told by position.
                boolean reselected = last != null && last.item.position == selected.item.position;
                if (last != null && !reselected) {
                    paint(last, false);
                    component.listeners.onSegmentUpdated(last, false, false);
                }
                component.pendingItems.clear();
                component.pendingItems.add(selected);
                paint(selected, true);
                component.listeners.onSegmentUpdated(selected, true, reselected);
                if (!reselected) {
                    component.listeners.onSegmentSelected(selected);
                }
                break;
            }
        }
    }

    private static void paint(SegmentEvent cell, boolean selected) {
        SegmentColors colors = cell.item.colors;
        if (colors == null) {
            return;
        }
        cell.view.setBackgroundColor(selected ? colors.selectedBackgroundColor : colors.backgroundColor);
        cell.view.setTextColor(selected ? colors.selectedTextColor : colors.textColor);
    }
}
