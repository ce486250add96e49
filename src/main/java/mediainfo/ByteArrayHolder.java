/*
 * Play services: a list of byte arrays read from a parcel (android.support.v4.media.a_2 index 1).
 */
package mediainfo;

public final class ByteArrayHolder {
    public final byte[][] arrays;

    public ByteArrayHolder(byte[][] arrays) {
        this.arrays = arrays;
    }
}
