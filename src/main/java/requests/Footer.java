/*
 * Play services: the footer of an envelopes.Envelope. It travels as a safe-parcel object with no
 * fields that this app reads, so its creator skips whatever fields it meets.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class Footer implements Parcelable {
    public static final Parcelable.Creator<Footer> CREATOR = new Parcelable.Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.finishHeader(parcel, end);
            return new Footer();
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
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
