/*
 * Factory of message descriptions: a tells whether it describes a message class, b gives the
 * description.
 */
package com.google.android.gms.internal.measurement;

public interface k8 {
    boolean a(Class cls);

    t8_2 b(Class cls);
}
