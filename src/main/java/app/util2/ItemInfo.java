/*
 * Immutable record of text, index, flags and level; the three-argument constructor leaves level at
 * -1, while the two-argument one fixes flags at 3 and level at 4.
 */
package app.util2;

public final class ItemInfo {

    public final String text;
    public final int index;
    public final int flags;
    public final int level;

    public ItemInfo(String text, int index, int flags) {
        this.text = text;
        this.index = index;
        this.flags = flags;
        this.level = -1;
    }

    public ItemInfo(String text, int index) {
        this.text = text;
        this.index = index;
        this.flags = 3;
        this.level = 4;
    }
}
