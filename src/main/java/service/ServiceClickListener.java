/*
 * Unsigned reads from a byte source (TaggedDispatcher over a ByteBuffer): two bytes high first, one
 * byte, and a skip that moves at most the bytes left.
 */
package service;

import java.io.IOException;

public interface ServiceClickListener {
    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    long skip(long maxBytes) throws IOException;
}
