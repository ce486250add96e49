/*
 * Keeps the left, top and right window insets of a view; applyInsets lays them out.
 */
package layout;

public abstract class InsetsHolder {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public abstract void applyInsets();
}
