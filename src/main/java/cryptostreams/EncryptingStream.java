/*
 * Conceal: encrypts what is written with GCM and appends the tag on close.
 */
package cryptostreams;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.streams.NativeGCMCipherOutputStream;

import java.io.OutputStream;

public class EncryptingStream extends NativeGCMCipherOutputStream {
    public EncryptingStream(OutputStream out, NativeGCMCipher cipher, int tagLength) {
        super(out, cipher, null, tagLength);
    }
}
