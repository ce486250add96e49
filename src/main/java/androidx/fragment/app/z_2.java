/*
 * Merged app Runnable; kind picks the role and e is cast to it. Kind 6 (auxiliaryfragments
 * ActionRunnable kind 5, the analytics engine's trigger registration, started on its own thread):
 * the engine part e checks that it is ready and runs its pending work (s7.r3 p(), q()).
 */
package androidx.fragment.app;

import s7.r3;

public final class z_2 implements Runnable {
    public final int d;
    public final Object e;

    public z_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public void run() {
        switch (d) {
            case 6:
            default: {
                r3 part = (r3) e;
                part.p();
                part.q();
            }
        }
    }
}
