/*
 * Play services: the media part of a CompositeInfo. It travels as a safe-parcel object with no
 * fields that this app reads, so its creator skips whatever fields it meets.
 */
package mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class MediaInfo implements Parcelable {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.finishHeader(parcel, end);
            return new MediaInfo();
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
