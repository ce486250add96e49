/*
 * Stored state of the analytics engine: J whether the deferred deep link was retrieved, K how many
 * times it was tried.
 */
package s7;

public class j1_2 {
    public final f1_2 J = new f1_2();
    public final h1_2 K = new h1_2();
}
