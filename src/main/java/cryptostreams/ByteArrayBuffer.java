/*
 * Conceal: an output buffer sized up front for the whole encrypted or decrypted text.
 */
package cryptostreams;

import com.facebook.crypto.streams.FixedSizeByteArrayOutputStream;

public class ByteArrayBuffer extends FixedSizeByteArrayOutputStream {
    public ByteArrayBuffer(int size) {
        super(size);
    }
}
