/*
 * Play services: a request sent to the remote service in a parcel.
 */
package requests;

import android.os.Parcelable;

public interface ClientRequest extends Parcelable {
}
