/*
 * The characters of base 64, in the order of their values.
 */
package bytes;

public final class Base64Alphabet {
    public static final byte[] table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
}
