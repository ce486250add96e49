/*
 * The firmware version a YubiKey reports: major.minor.micro, each part one byte. Versions compare
 * part by part, major first.
 */
package firmware;

public final class DeviceVersion {
    public final byte major;
    public final byte minor;
    public final byte micro;

    public DeviceVersion(byte major, byte minor, byte micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    // A part must fit in one unsigned byte.
    public static byte toPart(int value) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("Invalid version component");
        }
        return (byte) value;
    }

    // Negative, zero or positive as this version is below, at or above major.minor.micro.
    public int compareTo(int major, int minor, int micro) {
        int result = Integer.compare(this.major & 255, major);
        if (result == 0) {
            result = Integer.compare(this.minor & 255, minor);
        }
        if (result == 0) {
            result = Integer.compare(this.micro & 255, micro);
        }
        return result;
    }

    @Override
    public String toString() {
        return (this.major & 255) + "." + (this.minor & 255) + "." + (this.micro & 255);
    }
}
