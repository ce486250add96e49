/*
 * Receiver of a connection outcome (BookingResultRunnable's default kind).
 */
package gb;

public interface a_2 {
    void invoke(b_2 result);
}
