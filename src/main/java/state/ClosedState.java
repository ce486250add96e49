/*
 * Turns loaded bytes into the data a loader hands on (an InputStream over them).
 */
package state;

public interface ClosedState {
    Class getInputClass();

    Object wrapBytes(byte[] bytes);
}
