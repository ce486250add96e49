/*
 * Position and offset pair stored in one LayoutState slot.
 */
package carousel;

public final class ItemInfo {
    public int position;
    public float offset;
}
