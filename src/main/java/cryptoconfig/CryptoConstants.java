/*
 * Conceal: the charset that turns an entity name (the Hawk key) into the bytes fed to the cipher.
 */
package cryptoconfig;

import java.nio.charset.Charset;

public final class CryptoConstants {
    public static final Charset CHARSET = Charset.forName("UTF-16");

    private CryptoConstants() {
    }
}
