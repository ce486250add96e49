/*
 * Connection type whose simple name BookingResultRunnable puts into its open-connection error.
 */
package wa;

public final class c_2 {
}
