/*
 * Decides whether a segment event may go through (ControllerListeners.isAllowed).
 */
package app.segmentlisteners;

public interface SegmentFilter {
}
