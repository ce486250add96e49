/*
 * The analytics engine (smallest form; the engine that AnalyticsTracker stands for): n reads its
 * flags, q is its log, q() its identity and o() its service client.
 */
package s7;

import android.content.Context;

import measurement.AnalyticsTracker;
import measurement.Flags;
import measurement.InterceptorHost;

/**
 * Base of the engine that creates its flag reader, log, interceptor host, stored state and worker
 * as fields at construction, and leaves identity and service client to subclasses. j, k and l
 * behave alike: each throws IllegalStateException when handed a null component and otherwise does
 * nothing. f() reads the enabled value inherited from AnalyticsTracker.
 */
public abstract class v1_2 extends AnalyticsTracker {
    public final Config n = new Config();
    public final x0_2 q = new x0_2();
    public final InterceptorHost B = new InterceptorHost();
    public Context d;
    public d6_2 x = new d6_2();
    public j1_2 p = new j1_2();
    public u1 r = new u1();

    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Only Boolean.TRUE counts as enabled, so a null or false value makes this return false.
     */
    public boolean f() {
        return Boolean.TRUE.equals(this.enabled);
    }

    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract Identity q();

    public abstract t4_2 o();

    public static final class Config {
        /**
         * A flag reads as set only when its value for scope equals Boolean.TRUE; a null, a string
         * or any other value gives false.
         */
        public boolean z(Object scope, Flags flag) {
            return Boolean.TRUE.equals(flag.get(scope));
        }

        public Object x(Object scope, Flags flag) {
            return flag.get(scope);
        }
    }

    public interface Identity {
        String v();
    }
}
