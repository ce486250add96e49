/*
 * The analytics engine's service client (smallest form): e is the engine, p the remote service
 * once connected and t the executor of its connection. What each step does belongs to the engine.
 */
package s7;

import android.content.ComponentName;

import java.util.concurrent.ExecutorService;

public abstract class t4_2 {
    public Object e;
    public i0_2 p;
    public ExecutorService t;

    public abstract void p();

    public abstract void q();

    public abstract f6 F(boolean z);

    public abstract void D(m4 request);

    public abstract boolean G();

    public abstract void C();

    public abstract void E();

    public void D(Runnable task) {
    }

    public void I(g_2 property) {
    }

    public void A(ComponentName name) {
    }
}
