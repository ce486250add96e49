/*
 * Play services: the header of an envelopes.Envelope. It travels as a safe-parcel object with no
 * fields that this app reads, so its creator skips whatever fields it meets.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class Header implements Parcelable {
    public static final Parcelable.Creator<Header> CREATOR = new Parcelable.Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.finishHeader(parcel, end);
            return new Header();
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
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
