/*
 * An immutable run of bytes; utf8 keeps the text it was made from, when there is one.
 */
package bytes;

public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
