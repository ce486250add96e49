/*
 * Conceal: reads and decrypts GCM data, checking the tag at its end.
 */
package cryptostreams;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.streams.NativeGCMCipherInputStream;

import java.io.InputStream;

public class DecryptingStream extends NativeGCMCipherInputStream {
    public DecryptingStream(InputStream in, NativeGCMCipher cipher, int tagLength) {
        super(in, cipher, tagLength);
    }
}
