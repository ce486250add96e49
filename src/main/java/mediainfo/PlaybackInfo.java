/*
 * Play services: the playback part of a CompositeInfo. It travels as a safe-parcel object with no
 * fields that this app reads, so its creator skips whatever fields it meets.
 */
package mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class PlaybackInfo implements Parcelable {
    public static final Parcelable.Creator<PlaybackInfo> CREATOR = new Parcelable.Creator<PlaybackInfo>() {
        @Override
        public PlaybackInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.finishHeader(parcel, end);
            return new PlaybackInfo();
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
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
