/*
 * Play services: the connection of one API client in the connection manager (the library's class
 * is not public; smallest form its callers compile against): h() connects, o() reports a failure.
 */
package u6;

import com.google.android.gms.common.ConnectionResult;

public abstract class r_2 {
    public abstract void h();

    public abstract void o(ConnectionResult result, Exception exception);
}
