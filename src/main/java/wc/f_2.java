/*
 * Builds a path from the text of a buffer; normalize removes "." and resolves ".." segments.
 */
package wc;

import java.io.File;

import vc.l0_2;
import vc.l_2;

public final class f_2 {
    public static l0_2 d(l_2 buffer, boolean normalize) {
        String path = buffer.text.toString();
        return new l0_2(normalize ? new File(path).toPath().normalize().toString() : path);
    }
}
