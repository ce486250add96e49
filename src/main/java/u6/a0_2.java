/*
 * Play services: the sign-in connection of an API client (the library's class is not public;
 * smallest form its caller compiles against): k is told the result of the sign-in.
 */
package u6;

import com.google.android.gms.common.ConnectionResult;

public class a0_2 {
    public Callback k;

    public interface Callback {
        void a(ConnectionResult result);
    }
}
