/*
 * Checks that a range of byteCount bytes from offset lies inside an array of size bytes.
 */
package bytes;

public final class ByteBounds {
    public static void checkRange(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
