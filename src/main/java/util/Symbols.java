/*
 * Characters used to write keys as hexadecimal text.
 */
package util;

public final class Symbols {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
