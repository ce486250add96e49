/*
 * The event that a tag script works on: its name, time and parameters; clone() takes a snapshot
 * that can be put back.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class b_2 implements Cloneable {
    public String name;
    public long timestamp;
    public HashMap params = new HashMap();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.name = this.name;
        copy.timestamp = this.timestamp;
        copy.params = new HashMap(this.params);
        return copy;
    }
}
