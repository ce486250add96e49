/*
 * One SnackbarManager queue entry: a weak reference to the snackbar's callback (a), its duration
 * (b: -2 stays until dismissed, -1 short, 0 long, or milliseconds) and whether its timeout is
 * paused (c).
 */
package z8;

import java.lang.ref.WeakReference;

public final class p_2 {
    public final WeakReference a;
    public int b;
    public boolean c;

    public p_2(int duration, i_2 callback) {
        this.a = new WeakReference(callback);
        this.b = duration;
    }
}
