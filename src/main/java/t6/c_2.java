/*
 * Play services: an API client as the connection manager drives it (newer than the served
 * Api.Client; smallest form its caller compiles against).
 */
package t6;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface c_2 {
    boolean l();

    void c(IAccountAccessor accountAccessor, Set scopes);

    Set b();

    void d(String reason);
}
