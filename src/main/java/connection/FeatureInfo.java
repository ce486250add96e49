/*
 * Play services: a feature that a service offers or a client needs, by name and version; it
 * travels as a safe-parcel object with the name as field 1, the old int version as field 2 and the
 * version as field 3.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class FeatureInfo implements Parcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new Parcelable.Creator<FeatureInfo>() {
        @Override
        public FeatureInfo createFromParcel(Parcel parcel) {
            // readHeader returns the parcel position where this object's fields end, and the loop
            // stops there.
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            int oldVersion = 0;
            // These defaults stand when a field is missing: a null name, an oldVersion of 0 and a
            // version of -1.
            long version = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits of the header select the field: for example, a header of
                // 0x00040002 casts to 2 and is read as oldVersion.
                switch ((char) header) {
                    case 1:
                        name = ParcelReader.readString(parcel, header);
                        break;
                    case 2:
                        oldVersion = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        version = ParcelReader.readLong(parcel, header);
                        break;
                    default:
                        // Unknown field ids are skipped rather than rejected, so a parcel written
                        // with extra fields still reads.
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Checks that reading stopped at the end the header announced.
            ParcelReader.finishHeader(parcel, end);
            return new FeatureInfo(name, oldVersion, version);
        }

        @Override
        public FeatureInfo[] newArray(int size) {
            return new FeatureInfo[size];
        }
    };

    public final String name;
    public final int oldVersion;
    public final long version;

    public FeatureInfo(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishObjectHeader to fill in the object's size
        // once all fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        // The field headers give the value sizes in bytes, 4 for the int and 8 for the long,
        // matching the writes that follow.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.oldVersion);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
