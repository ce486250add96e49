/*
 * Merged app class. Built with no arguments it is the app configuration holder
 * (GlobalApplication.fragmentConfig): e holds the handler set in GlobalApplication.onCreate, and
 * the login session (b0_2.d) and the repositories carry it. Built with a kind and a target it is a
 * callback whose kind picks the behaviour (d); those kinds belong to their callers.
 */
package androidx.fragment.app;

public final class f0_2 {
    public final int d;
    public Object e;

    public f0_2() {
        this.d = 0;
    }

    public f0_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }
}
