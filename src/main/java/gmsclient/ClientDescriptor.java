/*
 * Play services: writes a request to a parcel the AIDL way, 1 and the request, or 0 for none.
 */
package gmsclient;

import android.os.Parcel;

import requests.ClientRequest;

public final class ClientDescriptor {
    public static final int MARKER = 0;

    private ClientDescriptor() {
    }

    public static void write(Parcel parcel, ClientRequest request) {
        if (request == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
    }
}
