/*
 * Flag overrides parsed from the hermetic overrides file under a shrunk name: namespace to flag name
 * to value.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class j6_2 {
    public final Map<String, ? extends Map<String, String>> overrides;

    public j6_2(Map<String, ? extends Map<String, String>> overrides) {
        this.overrides = overrides;
    }
}
