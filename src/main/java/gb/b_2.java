/*
 * Connection outcome: the opened value, or the error that stopped it (a(e) builds a failure).
 */
package gb;

public final class b_2 {
    public final Object value;
    public final Throwable error;

    public b_2(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static b_2 a(Throwable error) {
        return new b_2(null, error);
    }
}
