/*
 * A part of the analytics engine: e is the engine it belongs to.
 */
package s7;

public class r3 {
    public Object e;
    public h3_2 J;
    public q_2 B;

    public void p() {
    }

    public void q() {
    }
}
