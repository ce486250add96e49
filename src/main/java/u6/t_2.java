/*
 * Play services: a service binding of an API client d in the connection manager q (the library's
 * class is not public; smallest form its caller compiles against): e is the API's key, k the
 * account accessor and n the scopes of the remote service, p whether it was reported.
 */
package u6;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class t_2 {
    public t6.c_2 d;
    public Manager q;
    public Object e;
    public boolean p;
    public IAccountAccessor k;
    public Set n;

    public static class Manager {
        public final Map j = new HashMap();
    }
}
