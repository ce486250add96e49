/*
 * A key path into an animation's content: the names a, one per depth, and the content b that the
 * path resolved to. a(depth, name) tells whether the key at depth accepts name ("*" accepts any).
 */
package g2;

import java.util.ArrayList;

public final class f_2 {
    public final ArrayList a;
    public Object b;

    public f_2(f_2 keyPath) {
        this.a = new ArrayList(keyPath.a);
        this.b = keyPath.b;
    }

    public boolean a(int depth, String name) {
        if (depth >= this.a.size()) {
            return false;
        }
        Object key = this.a.get(depth);
        return key.equals(name) || key.equals("*");
    }
}
