/*
 * A BER-TLV structure: a one- or two-byte tag, a length in short form (below 0x80) or long form
 * (0x81 to 0x84 followed by that many length bytes), and the value bytes.
 */
package tlv;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class Tlv {
    public final int tag;
    private final byte[] value;

    public Tlv(byte[] value, int tag) {
        this.tag = tag;
        this.value = value == null ? new byte[0] : value;
    }

    public byte[] getValue() {
        return Arrays.copyOf(this.value, this.value.length);
    }

    /**
     * Reads one structure from buffer's position and leaves the position after it.
     */
    public static Tlv parse(ByteBuffer buffer) {
        int tag = buffer.get() & 0xFF;
        // A low five bits of 0x1F mean that the tag goes on in a second byte.
        if ((tag & 0x1F) == 0x1F) {
            tag = (tag << 8) | (buffer.get() & 0xFF);
        }
        int length = buffer.get() & 0xFF;
        if (length == 0x80) {
            throw new IllegalArgumentException("Indefinite length not supported");
        }
        if (length > 0x80) {
            int lengthBytes = length - 0x80;
            length = 0;
            for (int i = 0; i < lengthBytes; i++) {
                length = (length << 8) | (buffer.get() & 0xFF);
            }
        }
        byte[] value = new byte[length];
        buffer.get(value);
        return new Tlv(value, tag);
    }

    /**
     * The encoded tag, length and value.
     */
    public byte[] getBytes() {
        int length = this.value.length;
        ByteBuffer buffer = ByteBuffer.allocate(2 + 5 + length);
        if (this.tag > 0xFF) {
            buffer.put((byte) (this.tag >> 8));
        }
        buffer.put((byte) this.tag);
        if (length < 0x80) {
            buffer.put((byte) length);
        } else if (length <= 0xFF) {
            buffer.put((byte) 0x81).put((byte) length);
        } else if (length <= 0xFFFF) {
            buffer.put((byte) 0x82).put((byte) (length >> 8)).put((byte) length);
        } else {
            buffer.put((byte) 0x84).putInt(length);
        }
        buffer.put(this.value);
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
