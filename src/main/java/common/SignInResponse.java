/*
 * Play services: the answer of resolving the account of a sign-in (the library's fields are not
 * public): its status and the binder of the account accessor.
 */
package common;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponse {
    public ConnectionResult resolveStatus;
    public IBinder accountAccessorBinder;
}
