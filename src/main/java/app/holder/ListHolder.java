/*
 * Immutable pairing of an ArrayList reference with a count supplied separately, not computed from
 * the list.
 */
package app.holder;

import java.util.ArrayList;

public final class ListHolder {

    public final int count;
    public final ArrayList items;

    public ListHolder(ArrayList items, int count) {
        this.count = count;
        this.items = items;
    }
}
