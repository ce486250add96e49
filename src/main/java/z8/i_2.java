/*
 * The handle under which a snackbar queues with SnackbarManager; a is the snackbar it stands for,
 * which the manager posts to l_2.w to show or hide it.
 */
package z8;

public final class i_2 {
    public final l_2 a;

    public i_2(l_2 bar) {
        this.a = bar;
    }
}
