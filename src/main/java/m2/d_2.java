/*
 * JSON string escapes: p[c] is what stands for the ASCII character c in a quoted string, null when
 * it stands for itself (control characters, the double quote and the backslash are escaped).
 */
package m2;

public final class d_2 {
    public static final String[] p = new String[128];

    static {
        for (int c = 0; c < 32; c++) {
            p[c] = String.format("\\u%04x", c);
        }
        p['"'] = "\\\"";
        p['\\'] = "\\\\";
        p['\t'] = "\\t";
        p['\b'] = "\\b";
        p['\n'] = "\\n";
        p['\r'] = "\\r";
        p['\f'] = "\\f";
    }
}
