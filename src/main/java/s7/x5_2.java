/*
 * The analytics engine's manager (smallest form): k is its storage; N and O the pending and copied
 * work, E the runnables queued until it is ready. What each step does belongs to the engine.
 */
package s7;

import java.util.List;
import java.util.Map;

public abstract class x5_2 {
    public List N;
    public List O;
    public List E;
    public p_2 k;

    public static void S(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract void A();

    public abstract void W(f6 metadata);

    public abstract x5_2 b();

    public abstract void p();

    public abstract void q();

    public d6_2 j0() {
        return new d6_2();
    }

    public x5_2 e() {
        return this;
    }

    public void h(String origin, y_2 event) {
    }

    public void z(String name, int status, Throwable error, byte[] response, Map headers) {
    }
}
