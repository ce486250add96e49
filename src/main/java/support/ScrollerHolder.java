/*
 * Holds one scroller object for a map fling: kind 3 is MapFlingAnimator's OverScroller, kept in
 * value; the kind only records which role the holder plays.
 */
package support;

public final class ScrollerHolder {
    public final int kind;
    public Object value;

    public ScrollerHolder(int kind) {
        this.kind = kind;
    }
}
