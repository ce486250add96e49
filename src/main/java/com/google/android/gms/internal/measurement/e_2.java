/*
 * A list value of the measurement SDK's tag script interpreter: l() gives the indices that hold a
 * value, in order, n(i) the value at i (o_2.a when none).
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class e_2 implements o_2 {
    public final List<o_2> values = new ArrayList<>();

    public Iterator l() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < this.values.size(); i++) {
            if (this.values.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    public o_2 n(int index) {
        o_2 value = index >= 0 && index < this.values.size() ? this.values.get(index) : null;
        return value == null ? o_2.a : value;
    }
}
