/*
 * Fans segment events out to two listener lists, in list order. onSegmentSelected goes to each
 * startListeners entry, and onSegmentUpdated goes to each endListeners entry. A null or empty list
 * drops the event without error. isAllowed defers to a chain of parents.
 */
package app.segment;

import java.util.Iterator;
import java.util.List;

import app.segmentlisteners.SegmentChangeListener;
import app.segmentlisteners.SegmentChangeListener2;
import app.segmentlisteners.SegmentFilter;
import app.segmentmodel.SegmentEvent;

public final class ControllerListeners implements SegmentChangeListener, SegmentChangeListener2, SegmentFilter {
    /**
     * The lists are raw: start entries must implement SegmentChangeListener and end entries
     * SegmentChangeListener2, or the casts in the loops fail.
     */
    public List startListeners;
    public List endListeners;
    public SegmentFilter parent;

    @Override
    public final void onSegmentSelected(SegmentEvent event) {
        List list = this.startListeners;
        if (list != null && list.size() != 0) {
            Iterator it = this.startListeners.iterator();
            while (it.hasNext()) {
                ((SegmentChangeListener) it.next()).onSegmentSelected(event);
            }
        }
    }

    @Override
    public final void onSegmentUpdated(SegmentEvent event, boolean currentToLastItem, boolean reinit) {
        List list = this.endListeners;
        if (list != null && list.size() != 0) {
            Iterator it = this.endListeners.iterator();
            while (it.hasNext()) {
                ((SegmentChangeListener2) it.next()).onSegmentUpdated(event, currentToLastItem, reinit);
            }
        }
    }

    /**
     * With no parent the event is allowed; otherwise the parent, which must be a
     * ControllerListeners, decides.
     */
    public final boolean isAllowed(SegmentEvent event) {
        SegmentFilter parent = this.parent;
        return parent == null || ((ControllerListeners) parent).isAllowed(event);
    }
}
