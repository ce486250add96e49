/*
 * Glide: an entry of the grouped linked map (the library's type is not public): a is the key, b
 * its values, c the entry before it and d the entry after it in the ring.
 */
package y4;

import java.util.ArrayList;

public final class d_2 {
    public final Object a;
    public ArrayList b;
    public d_2 c;
    public d_2 d;

    public d_2(Object a) {
        this.a = a;
        this.c = this;
        this.d = this;
    }
}
