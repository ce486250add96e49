/*
 * Copies of byte arrays.
 */
package arrays;

import java.util.Arrays;

public final class ByteArrays {
    /**
     * Returns a new array of length to minus from, zero-padded past data's end.
     */
    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }
}
